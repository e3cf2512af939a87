package com.app.util;

import com.app.BCApplication;
import com.app.R;
import com.app.model.Area;
import com.app.model.User;
import com.app.model.response.ComplaintQuResponse;

import java.util.ArrayList;

/**
 * Option lists of the screens (report reasons, feedback types, the debug country list) and the
 * area the recommendation list starts from.
 */
public class AppOptionsProvider {

    private static final AppOptionsProvider INSTANCE = new AppOptionsProvider();

    private Area area;

    public static AppOptionsProvider getInstance() {
        return INSTANCE;
    }

    public Area getAreaFromUser() {
        User user = BCApplication.getInstance().getCurrentUser();
        return user != null ? user.getArea() : null;
    }

    /**
     * The user's area, else the app's, else an empty area (country 0: the server's default).
     */
    public synchronized Area getAreaOrDefault() {
        if (area == null) {
            area = getAreaFromUser();
        }
        if (area == null) {
            area = BCApplication.getInstance().getArea();
        }
        if (area == null) {
            area = new Area();
        }
        return area;
    }

    public synchronized void clearCache() {
        area = null;
    }

    /**
     * Type 2 lists report reasons, any other type feedback types; reportType is position + 1.
     */
    public ArrayList<ComplaintQuResponse> getComplaintOptions(int type) {
        String[] names = BCApplication.getInstance().getResources()
                .getStringArray(type == 2 ? R.array.core_report_reasons : R.array.core_feedback_types);
        ArrayList<ComplaintQuResponse> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new ComplaintQuResponse(i + 1, names[i], 0));
        }
        return list;
    }

    public CharSequence[] getHomeDrawerItems() {
        return BCApplication.getInstance().getResources().getTextArray(R.array.core_test_countries);
    }
}
