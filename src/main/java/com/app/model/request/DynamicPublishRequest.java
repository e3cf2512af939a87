/*
 * Builds a multipart request for publishing a dynamic post: the constructor stores the
 * description, stream and file name, and at once puts the description and the stream into a
 * RequestParams. The setters change only the fields, so later edits do not reach params unless a
 * new one is passed to setParams.
 */
package com.app.model.request;

import com.base.util.net.RequestParams;

import java.io.InputStream;

public class DynamicPublishRequest {
  
  private String dynamicDesc;
  private InputStream dynamicFile;
  private String fileName;
  /**
   * null here only until the constructor runs, which always replaces it.
   */
  private RequestParams params = null;
  
  public DynamicPublishRequest(String dynamicDesc, InputStream dynamicFile, String fileName) {
    this.dynamicDesc = dynamicDesc;
    this.dynamicFile = dynamicFile;
    this.fileName = fileName;
    if (this.params == null) {
      this.params = new RequestParams();
    }
    this.params.put("dynamicDesc", dynamicDesc);
    // The part name is the current milliseconds, a dot and then fileName; at 1000 ms with "png" it
    // becomes "1000.png".
    this.params.put("file", dynamicFile, System.currentTimeMillis() + "." + fileName);
  }
  
  public String getDynamicDesc() {
    return this.dynamicDesc;
  }
  
  public InputStream getDynamicFile() {
    return this.dynamicFile;
  }
  
  public String getFileName() {
    return this.fileName;
  }
  
  public RequestParams getParams() {
    return this.params;
  }
  
  public void setDynamicDesc(String dynamicDesc) {
    this.dynamicDesc = dynamicDesc;
  }
  
  public void setDynamicFile(InputStream dynamicFile) {
    this.dynamicFile = dynamicFile;
  }
  
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }
  
  public void setParams(RequestParams params) {
    this.params = params;
  }
}
