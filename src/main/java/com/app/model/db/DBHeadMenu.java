/*
 * Persists and drives the in-app notification strip: each DBHeadMenu row is an ORM entity in table
 * yy_db_headmenu with a numeric type kept as text, a creation time, a first-shown time, text, an
 * unread flag and an extra payload. The nested Tool class writes rows or PushMsg objects through
 * DBManager and, once the save succeeds, resets the application-wide close time and posts
 * HeadMenuRefreshEvent. Tool.click marks non-type-1 rows in the database and routes by type to
 * HomeActivity or to an event. Tool.close stamps the close time so that checkCloseTime reports the
 * strip as closed for one minute.
 */
package com.app.model.db;

import android.content.Context;
import android.content.Intent;

import com.app.BCApplication;
import com.app.db.DBManager;
import com.app.event.CloseHeadMenuEvent;
import com.app.event.HeadMenuClickEvent;
import com.app.event.HeadMenuRefreshEvent;
import com.app.event.RefreshEvent2;
import com.app.event.ScrollToTabEvent;
import com.app.model.PushMsg;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.db.orm.annotation.Column;
import com.base.util.db.orm.annotation.Table;
import com.base.util.text.UrlUtils;
import com.google.gson.Gson;

/**
 * 消息、VIP、钻石通知中间条
 */
@Table(name = "yy_db_headmenu")
public class DBHeadMenu {

    /**
     * Type is stored as a string column, but every numeric check goes through getTypeInt, so it
     * must hold an integer string.
     */
    @Column(column = "type")
    private String type;

    private long time;  //创建时间
    private long showTime; //0 代表未显示过
    private String text;
    private boolean isUnread;
    private String extra;

    /**
     * Both values are milliseconds: CLOSE_TIME is 60,000 (one minute) and EXPIRE_TIME is 3,600,000
     * (one hour).
     */
    public interface Constants {
        int CLOSE_TIME = 60 * 1000;
        int EXPIRE_TIME = 60 * 60 * 1000;
    }

    public DBHeadMenu() {
    }

    /**
     * A new entry starts with showTime 0, so isUnshow is true, and it starts unread.
     */
    public DBHeadMenu(int type, long time, String text, String extra) {
        this.type = String.valueOf(type);
        this.time = time;
        this.text = text;
        this.extra = extra;
        this.showTime = 0;
        this.isUnread = true;
    }

    public String getExtra() {
        return extra;
    }

    public long getShowTime() {
        return showTime;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;

    }

    public String getType() {
        return type;
    }

    /**
     * Integer.valueOf throws NumberFormatException when type is null or not an integer string, so
     * isExpire and Tool.click fail on such rows.
     */
    public int getTypeInt() {
        return Integer.valueOf(type);
    }

    /**
     * Type 1 never expires; any other type expires more than an hour after creation, for example a
     * type-3 row made 3,660,000 ms ago gives 3,660,000 > 3,600,000, which is true.
     */
    public boolean isExpire() {
        return getTypeInt() != 1 && System.currentTimeMillis() - time > Constants.EXPIRE_TIME;
    }

    public boolean isUnread() {
        return isUnread;
    }

    /**
     * True while showTime is 0 or negative, which is the state from the constructor until
     * setHasShown or setShowTime sets a positive value.
     */
    public boolean isUnshow() {
        return this.showTime < 1;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Marks the first display by stamping the current wall-clock time, which makes isUnshow false
     * from then on.
     */
    public void setHasShown() {
        showTime = System.currentTimeMillis();
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    public static class ExtraUrl {
    }

    public static class Tool {

        /**
         * True while less than a minute has passed since close(): closing 30,000 ms ago gives
         * 30,000 < 60,000, which is true; after a save resets the close time to 0, the difference
         * is the whole epoch time and the result is false.
         */
        public static boolean checkCloseTime() {
            return System.currentTimeMillis() - BCApplication.getInstance().getCloseTime() < Constants.CLOSE_TIME;
        }

        public static void click(final Context context, final DBHeadMenu dbHeadMenu) {
            // A null entry is ignored, so neither the database nor any screen is touched.
            if (dbHeadMenu == null) {
                return;
            }

            final int type = dbHeadMenu.getTypeInt();
            // Every type except 1 has its row updated through updateHeadMenuType before routing,
            // and RefreshEvent2 is posted only when that callback fires; this happens even if the
            // type-5 branch below returns early.
            if (type != 1) {
                DBManager.getDBManager(BCApplication.getInstance()).updateHeadMenuType(type, new DBManager.DataCallback<Void>() {
                    @Override
                    public void callBack(Void data) {//发送事件，更新头部
                        EventBusHelper.getInstance().post(new RefreshEvent2(type));
                    }
                });
            }

            switch (type) {
                case 1:
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("from", "showMsgTab");
                    // NEW_TASK is set because the context passed in may not be an Activity, and
                    // Android requires the flag to start an activity from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Posted right after the start request so that the home screen can scroll to
                    // its tab; -1 is passed as given.
                    EventBusHelper.getInstance().post(new ScrollToTabEvent(true, -1));
                    break;
                case 5:
                    intent = new Intent(context, HomeActivity.class);
                    // Type 5 carries a UserBase as JSON in extra; a blank payload, or JSON that
                    // Gson turns into null, ends the click without opening any screen.
                    String userBaseJson = dbHeadMenu.getExtra();
                    if (UrlUtils.isBlank(userBaseJson)) {
                        return;
                    }
                    // A malformed JSON string makes Gson throw rather than return null, so only
                    // the null case is handled here.
                    UserBase userBase = new Gson().fromJson(userBaseJson, UserBase.class);
                    if (null == userBase) {
                        return;
                    }
                    intent.putExtra("userBase", userBase);
                    intent.putExtra("from", "adminMessage");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                // Every other type, including the VIP and diamond codes, is handed to subscribers
                // of HeadMenuClickEvent, which carries the whole entry.
                default:
                    EventBusHelper.getInstance().post(new HeadMenuClickEvent(dbHeadMenu));
            }
        }

        /**
         * Stamps the close time first, so that checkCloseTime already sees the strip as closed
         * when CloseHeadMenuEvent subscribers run.
         */
        public static void close() {
            BCApplication.getInstance().setCloseTime(System.currentTimeMillis());
            EventBusHelper.getInstance().post(new CloseHeadMenuEvent());
        }

        public static void save(PushMsg pushMsg) {

            DBManager.getInstance().save(pushMsg, new DBManager.SaveCallback() {

                @Override
                public void onSaveOk() {
                    // A new message clears any earlier close, so checkCloseTime returns false and
                    // the strip can show again at once.
                    BCApplication.getInstance().setCloseTime(0);
                    Logger.debug("EventShowHeadMenu: 0");
                    // The refresh event is posted only when ToastUtil.canShow() allows it;
                    // otherwise the row is saved but no refresh is posted.
                    if (ToastUtil.canShow()) {
                        EventBusHelper.getInstance().post(new HeadMenuRefreshEvent());
                    }
                }

            });
        }

        public static void show() {
        }

        /**
         * Same flow as save, but for a ready-made DBHeadMenu row instead of a PushMsg.
         */
        public static void saveDBHeadMenu(DBHeadMenu dbHeadMenu) {
            DBManager.getInstance().save(dbHeadMenu, new DBManager.SaveCallback() {

                @Override
                public void onSaveOk() {
                    BCApplication.getInstance().setCloseTime(0);
                    if (ToastUtil.canShow()) {
                        EventBusHelper.getInstance().post(new HeadMenuRefreshEvent());
                    }
                }

            });
        }

        /**
         * Compare these with getType(), which returns the string form; getTypeInt values 11 and 12
         * reach the default branch of click.
         */
        public static final String HEADER_TYPE_VIP = "11";
        public static final String HEADER_TYPE_DIAMOND = "12";

    }
}
