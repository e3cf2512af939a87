/*
 * Loads option dictionaries (lists of id/name pairs) from a JSON asset chosen by the current
 * user's gender and locale language, and turns stored ids back into display names. One shared
 * instance holds one list per JSON key. Each public getter checks its own list and, when it is
 * null, runs loadKvsData, which picks the asset through readKvsFile, parses the arrays in a fixed
 * order and numbers every entry with setIndices. getNameOf, getNamesOf and lookupName take such a
 * list from the caller and search it for an id. Loading happens on first access, and clearInstance
 * drops every list so the next getInstance starts over.
 */
package com.app.data;

import android.content.Context;

import com.app.BCApplication;
import com.app.model.IdNamePair;
import com.app.model.UserBase;
import com.base.util.Logger;
import com.base.util.file.FileUtil;
import com.base.util.text.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：数据字典管理器<br>
 */
public class KvsDataManager {

	/**
	 * Used only to open assets in readKvsFile; both getInstance methods pass the application
	 * object here, never a caller's context.
	 */
	private Context context;
	private static KvsDataManager instance;
	/**
	 * One list per JSON key, each null until loadKvsData reaches its key. Loading stops at the
	 * first missing key, so lists for later keys stay null and their getters rerun the whole load
	 * on every call.
	 */
	private List<IdNamePair> childStatusList, workList, ageList, incomeList,
			partnerIncomeList, educationList, partnerEducationList,
			bloodTypeList, bodyPartList, houseList,
			regionList, premaritalSexList, parentsLiveWithList,
			childStatusOptions, likeSexList, marriageList, interestList,
			characterList, constellationList, roleList;

	private KvsDataManager(Context context) {
		this.context = context;
	}

	/**
	 * The context argument is ignored and the instance is always built from
	 * BCApplication.getInstance(). The method is synchronized so two first calls cannot create two
	 * instances.
	 */
	public static synchronized KvsDataManager getInstance(Context context){
		if (instance == null) {
			instance = new KvsDataManager(BCApplication.getInstance());
		}
		return instance;
	}

	public static synchronized KvsDataManager getInstance() {
		if (instance == null) {
			instance = new KvsDataManager(BCApplication.getInstance());
		}
		return instance;
	}

	/**
	 * 清除单例，下次获取时重新加载字典
	 */
	public static void clearInstance() {
		// The next getInstance builds a fresh object with every list null, so the dictionaries are
		// read again; lists already handed to callers keep their old contents.
		instance = null;
	}
	/**
	 * Returns the list parsed from the "childStatus" key (childStatusOptions), not the "height"
	 * data kept in childStatusList. The raw cast holds because Gson builds a List as an ArrayList.
	 * Like every getter here, it returns null when no user, asset or key was available.
	 */
	public ArrayList<IdNamePair> getChildStatusList() {
		if (childStatusOptions == null) {
			loadKvsData();
		}
		return (ArrayList) childStatusOptions;
	}

	public ArrayList<IdNamePair> getConstellationList() {
		if (constellationList == null) {
			loadKvsData();
		}
		return (ArrayList) constellationList;
	}

	public ArrayList<IdNamePair> getHouseList() {
		if (houseList == null) {
			loadKvsData();
		}
		return (ArrayList) houseList;
	}

	public ArrayList<IdNamePair> getMarriageList() {
		if (marriageList == null) {
			loadKvsData();
		}
		return (ArrayList) marriageList;
	}

	public ArrayList<IdNamePair> getLikeSexList() {
		if (likeSexList == null) {
			loadKvsData();
		}
		return (ArrayList) likeSexList;
	}

	public ArrayList<IdNamePair> getBodyPartList() {
		if (bodyPartList == null) {
			loadKvsData();
		}
		return (ArrayList) bodyPartList;
	}

	public ArrayList<IdNamePair> getParentsLiveWithList() {
		if (parentsLiveWithList == null) {
			loadKvsData();
		}
		return (ArrayList) parentsLiveWithList;
	}

	public ArrayList<IdNamePair> getPremaritalSexList() {
		if (premaritalSexList == null) {
			loadKvsData();
		}
		return (ArrayList) premaritalSexList;
	}

	/**
	 * roleList is parsed only when isUnused() returns true; otherwise it stays null, so each call
	 * reloads every other list and still returns null.
	 */
	public ArrayList<IdNamePair> getRoleList() {
		if (roleList == null) {
			loadKvsData();
		}
		return (ArrayList) roleList;
	}

	public ArrayList<IdNamePair> getIncomeList() {
		if (incomeList == null) {
			loadKvsData();
		}
		return (ArrayList) incomeList;
	}

	public ArrayList<IdNamePair> getWorkList() {
		if (workList == null) {
			loadKvsData();
		}
		return (ArrayList) workList;
	}

	public ArrayList<IdNamePair> getEducationList() {
		if (educationList == null) {
			loadKvsData();
		}
		return (ArrayList) educationList;
	}

	// 血型
	public ArrayList<IdNamePair> getBloodTypeList() {
		if (bloodTypeList == null) {
			loadKvsData();
		}
		return (ArrayList) bloodTypeList;
	}

	public ArrayList<IdNamePair> getRegionList() {
		if (regionList == null) {
			loadKvsData();
		}
		return (ArrayList) regionList;
	}


	public ArrayList<IdNamePair> getCharacterList() {
		if (characterList == null) {
			loadKvsData();
		}
		return (ArrayList) characterList;
	}

	/**
	 * 按位置设置字典中每一项的下标 <br>
	 *
	 * @param list
	 */
	private void setIndices(List<IdNamePair> list) {
		if (list != null) {
			for (int i = 0, size = list.size(); i < size; i++) {
				IdNamePair map = list.get(i);
				map.setIndex(i);
			}
		}
	}

	/**
	 *
	 * @param map
	 *            原始的数据字典
	 * @param id
	 * @return 对应的名称，找不到时返回空串
	 */
	private String getNameById(List<IdNamePair> map, String id) {
		// A null dictionary or a blank id gives an empty string rather than null, so results from
		// getNameOf and getNamesOf never need a null check.
		if (map == null || UrlUtils.isBlank(id)) {
			return "";
		}
		// Linear scan returning the first match; with entries {"1","Single"} and {"2","Married"},
		// id "2" gives "Married", while id "3" falls through to "".
		for (IdNamePair p : map) {
			if (p.getId().equals(id))
				return p.getName();
		}

		return "";
	}

	/**
	 * Without a current user, language stays null and readKvsFile returns null, so nothing is
	 * loaded and every list stays null.
	 */
	private void loadKvsData() {
		Gson gson = new Gson();
		BCApplication application = BCApplication.getInstance();
		UserBase user = application.getCurrentUser();
		String language = null;
		int sex = 0;
		if (user != null) {
			sex = user.getGender();
			language = application.getLocaleLanguage(false);
		}
		// The asset is read once here only to test for null, then read a second time inside the
		// try block.
		if (readKvsFile(sex, language) == null) {
			return;
		}
		JSONObject obj;
		try {
			String jsonStr = readKvsFile(sex, language);
			obj = new JSONObject(jsonStr);
			// One TypeToken serves every key, since each array holds the same id/name shape.
			TypeToken<List<IdNamePair>> t = new TypeToken<List<IdNamePair>>() {
			};
			// Every step below follows the same rule: a missing key ends the method, keeping the
			// lists already parsed and leaving the rest null. The "height" array goes into
			// childStatusList.
			JSONArray jarray = obj.optJSONArray("height");
			if (jarray == null) {
				return;
			}
			childStatusList = gson.fromJson(jarray.toString(), t.getType());
			setIndices(childStatusList);

			jarray = obj.optJSONArray("work");
			if (jarray == null) {
				return;
			}
			workList = gson.fromJson(jarray.toString(), t.getType());
			setIndices(workList);
			// The "role" array is read only when this flag is true; when it is false, a missing
			// "role" key does not stop loading.
			boolean isShowRole = BCApplication.getInstance().isUnused();
			if (isShowRole) {
				jarray = obj.optJSONArray("role");
				if (jarray == null) {
					return;
				}
				roleList = gson.fromJson(jarray.toString(), t.getType());
				setIndices(roleList);
			}
			jarray = obj.optJSONArray("age");
			if (jarray == null) {
				return;
			}
			ageList = gson.fromJson(jarray.toString(), t.getType());
			setIndices(ageList);

			jarray = obj.optJSONArray("shouru");
			if (jarray == null) {
				return;
			}
			incomeList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(incomeList);

			jarray = obj.optJSONArray("zhengyou_shouru");
			if (jarray == null) {
				return;
			}
			partnerIncomeList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(partnerIncomeList);

			jarray = obj.optJSONArray("xueli");
			if (jarray == null) {
				return;
			}
			educationList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(educationList);

			jarray = obj.optJSONArray("zhengyou_xueli");
			if (jarray == null) {
				return;
			}
			partnerEducationList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(partnerEducationList);

			jarray = obj.optJSONArray("xuexing");
			if (jarray == null) {
				return;
			}
			bloodTypeList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(bloodTypeList);

			jarray = obj.optJSONArray("meilibuwei");
			if (jarray == null) {
				return;
			}
			bodyPartList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(bodyPartList);

			jarray = obj.optJSONArray("house");
			if (jarray == null) {
				return;
			}
			houseList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(houseList);

			jarray = obj.optJSONArray("yidilian");
			if (jarray == null) {
				return;
			}
			regionList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(regionList);

			jarray = obj.optJSONArray("premaritalSex");
			if (jarray == null) {
				return;
			}
			premaritalSexList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(premaritalSexList);

			jarray = obj.optJSONArray("parentsLiveWith");
			if (jarray == null) {
				return;
			}
			parentsLiveWithList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(parentsLiveWithList);

			jarray = obj.optJSONArray("childStatus");
			if (jarray == null) {
				return;
			}
			childStatusOptions = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(childStatusOptions);

			jarray = obj.optJSONArray("like_sex");
			if (jarray == null) {
				return;
			}
			likeSexList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(likeSexList);

			jarray = obj.optJSONArray("constellations");
			if (jarray == null) {
				return;
			}
			constellationList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(constellationList);

			jarray = obj.optJSONArray("hunyin");
			if (jarray == null) {
				return;
			}
			marriageList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(marriageList);

			jarray = obj.optJSONArray("interset");
			if (jarray == null) {
				return;
			}
			interestList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(interestList);

			jarray = obj.optJSONArray("character");
			if (jarray == null) {
				return;
			}
			characterList = gson.fromJson(jarray.toString(),
					t.getType());
			setIndices(characterList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * @param map
	 *            字典
	 * @param userId
	 *            存储的值
	 * @return 对应的名称；字典为空返回空串，找不到返回null
	 */
	public String lookupName(List<IdNamePair> map, String userId) {
		// Unlike getNameById, an id that is not found gives null, while a null dictionary gives
		// "", so callers must handle both. A null userId never matches and also gives null.
		if (map == null) {
			return "";
		}
		for (IdNamePair i : map) {
			if (i.getId().equals(userId)) {
				return i.getName();
			}
		}
		return null;
	}

	/**
	 * Only String values are looked up; null and any other type, such as an Integer id, give "".
	 */
	public String getNameOf(List<IdNamePair> map, Object obj) {
		if (obj instanceof String) {
			return getNameById(map, (String) obj);
		}
		return "";
	}

	/**
	 * The result has one entry per input id, in the same order, with "" for unknown or blank ids;
	 * a null input gives an empty list. For example, ids ["1","9"] against a dictionary holding
	 * only "1" give [name of "1", ""].
	 */
	public List<String> getNamesOf(List<IdNamePair> map, List<String> obj) {
		List<String> list = new ArrayList<String>();
		if (obj != null) {
			for (String ss : obj) {
				list.add(getNameById(map, ss));
			}
		}
		return list;
	}

	// 根据性别和语言读取对应的字典文件
	private String readKvsFile(int sex, String language){
		// Without a language no asset is chosen and null is returned, which loadKvsData treats as
		// nothing to load.
		if (language == null) {
			return null;
		}
		String jsonStr ;
		// Gender 0 selects one asset set and any other value selects the other. Within each set,
		// "en" and every unlisted language share one asset, and "tl" and "fil" share another.
		if (sex == 0) {
			if (language.equals("en")){
				jsonStr = FileUtil.readAsset(context, "india/kvs.txt", false);
			} else if (language.equals("in")){
				jsonStr = FileUtil.readAsset(context, "indonesia/indonesia_male", false);
			}else if(language.equals("vi")){
				jsonStr = FileUtil.readAsset(context, "vietnam/vietnam_male", false);
			}else if(language.equals("th")){
				jsonStr = FileUtil.readAsset(context, "thailand/thailand_male", false);
			}else if (language.equals("ms")){
				jsonStr = FileUtil.readAsset(context, "malaysia/malaysia_male", false);
			}else if (language.equals("tl") || language.equals("fil")){
				jsonStr = FileUtil.readAsset(context, "phines/phines_male", false);
			}else {
				jsonStr = FileUtil.readAsset(context, "india/kvs.txt", false);
			}
			// Logs the gender and language used, but only when Logger.isDebug is set.
			if (Logger.isDebug) {
				Logger.log("initKvs 男性用户kvs.txt   sex  "+ sex+"  language  "+language);
			}

		} else {
			if (language.equals("en")){
				jsonStr = FileUtil.readAsset(context, "india/kvs1.txt", false);
			} else if (language.equals("in")){
				jsonStr = FileUtil.readAsset(context, "indonesia/indonesia_fem", false);
			} else if(language.equals("vi")){
				jsonStr = FileUtil.readAsset(context, "vietnam/vietnam_fem", false);
			}else if(language.equals("th")){
				jsonStr = FileUtil.readAsset(context, "thailand/thailand_fem", false);
			}else if (language.equals("ms")){
				jsonStr = FileUtil.readAsset(context, "malaysia/malaysia_fem", false);
			}else if (language.equals("tl") || language.equals("fil")){
				jsonStr = FileUtil.readAsset(context, "phines/phines_fem", false);
			}else {
				jsonStr = FileUtil.readAsset(context, "india/kvs1.txt", false);
			}

			if (Logger.isDebug) {
				Logger.log("initKvs 女性用户kvs1.txt   sex  "+ sex+"  language  "+language);
			}
		}
		return jsonStr;
	}
}
