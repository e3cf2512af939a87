/*
 * Serializable topic record holding an id, a title and an image URL.
 */
package com.app.model;

import java.io.Serializable;

public class TopicModel implements Serializable {
	private static final long serialVersionUID = -7318142483947937226L;
	private String topicId;
	private String topicTitle;
	private String imageUrl;

	/**
	 * The only constructor takes all three fields, so there is no no-argument form. Bean tools
	 * that instantiate through one will fail on this class, while Java serialization still works
	 * because Object supplies the constructor it needs.
	 */
	public TopicModel(String topicId, String topicTitle, String imageUrl) {
		this.topicId = topicId;
		this.topicTitle = topicTitle;
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getTopicTitle() {
		return topicTitle;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

}
