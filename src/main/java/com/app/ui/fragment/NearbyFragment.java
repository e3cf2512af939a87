/*
 * Shows nearby users in a pull-to-refresh list and lets the user greet one of them or a whole page
 * at once. One request fetches every nearby user. nearbyListAssigninData cuts the result into
 * pages of 20 kept in lists and shows the first, and doMoreUpdate appends one more page per
 * load-more gesture, with page pointing at the next page to show. Network replies come back
 * through the HttpCallback methods, which branch on the API path, and the loading, error and
 * finished states are applied through handler messages. The nearbyUser field links a greet tap to
 * its later reply, and batch-greeting progress feeds into paging until the next refresh.
 */
package com.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.LocationInfo;
import com.app.model.NearbyUser;
import com.app.model.UserBase;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.BatchSayHelloResponse;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetNearbyUserResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.RequestManager;
import com.app.event.ListTopEvent;
import com.app.event.SayHelloEvent;
import com.app.ui.BCBaseActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.adapter.NearbyPersonListAdapter;
import com.app.util.EventBusHelper;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.BaseFragment;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.TowHeadRefreshListView;
import analytics.event.agent.Analytics;

import java.util.ArrayList;

public class NearbyFragment extends BaseFragment implements HttpCallback, TowHeadRefreshListView.RefreshListener, View.OnClickListener {
    /**
     * Message codes handled by handler; PAGE_SIZE is the number of users per local page cut from
     * one response.
     */
    private static final int REMOVE_FOOTER_VIEW = 1;
    private static final int PAGE_SIZE = 20;
    private static final int LOADING = 2;
    /**
     * Number of users in the last list response; doMoreUpdate treats the adapter reaching this
     * count as the end of the pages.
     */
    private int loadedUserTotal;
    private static final int LOAD_FINISH = 3;
    private static final int LOAD_ERROR = 4;
    private View view;
    private TowHeadRefreshListView nearby_person_list;
	private TextView net_error;	//无网络时显示的视图
    private LayoutInflater inflater = null;
    private BCBaseActivity mActivity;
    private HomeActivity mContext;
    /**
     * Guards doMoreUpdate against overlapping page loads; it is cleared when a page is added, when
     * paging ends and in onRefreshFinish.
     */
    private boolean dataLoading = false;	//标识数据是否正在加载
    private ArrayList<NearbyUser> nearbyUsers;
    private NearbyPersonListAdapter nearbyPersonListAdapter;
    /**
     * Set just before a pull-down refetch so the next list reply clears the adapter instead of
     * appending to it.
     */
    private boolean isOnRefresh = false;
    // 记录当前请求到的页码
    private int page = 0;
    //存放分页后的数据
    private ArrayList<ArrayList<NearbyUser>> lists;
    /**
     * The user whose greet icon was tapped last; sayHello, follow and canFollow replies update
     * whichever user this holds when they arrive.
     */
    private NearbyUser nearbyUser;
    //群打招呼
    private LinearLayout batch_hello;//群打招呼视图
    private int batchSayHelloSize;	//已经打过群招呼的用户数量
	private boolean isBatchSayHelloEnd;	//用于标记批量打招呼的翻页是否完成
	private boolean isAddPaddingBottomVie = false;
    /**
     * Distances of the users in the last batch greeting, rebuilt by getUserIds and sent along with
     * the id list.
     */
    public ArrayList<String> listDistance = new ArrayList<String>();
    
    private void initView(LayoutInflater inflater, View view) {
        // This registration pairs with the unregister in onDestroy; onVisible makes sure initView
        // runs only while no adapter exists.
        EventBusHelper.getInstance().register(this);
        batch_hello = (LinearLayout) view.findViewById(ResourceIds.ll_nearby_batch_hello);
        batch_hello.setOnClickListener(this);
        batch_hello.setVisibility(View.GONE);
        net_error = (TextView) view.findViewById(ResourceIds.tv_person_net_error);
        net_error.setOnClickListener(this);

        nearby_person_list = (TowHeadRefreshListView) view.findViewById(ResourceIds.lv_nearby_person_list);
		nearbyUsers = new ArrayList<NearbyUser>();
		nearbyPersonListAdapter = new NearbyPersonListAdapter(this, nearbyUsers, getActivity());
		nearby_person_list.setAdapter(nearbyPersonListAdapter);
		
		// Load-more starts off and is turned on only once a reply has produced at least one page.
		nearby_person_list.setPullLoadEnable(false);
		nearby_person_list.setPullRefreshEnable(true);
		nearby_person_list.setXListViewListener(this);
		nearby_person_list.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm"));
		
		nearby_person_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Analytics.onEvent(mContext, "listItemClick");
                NearbyUser nearbyUser = null;
                try {
                    // A view without a ViewHolderNearbyItem tag makes this lookup fail, leaving
                    // nearbyUser null so the click is ignored.
                    nearbyUser = ((NearbyPersonListAdapter.ViewHolderNearbyItem) view.getTag()).nearbyUser;
                } catch (Exception e) {
                }
                if (nearbyUser!=null) {
                    // Only type 1 entries open a profile; tapping other entry types does nothing.
                    if (1 == nearbyUser.getType()) {
                        if (Logger.debug) {
                            Logger.log("Test", "进入对方空间页面getDistance():" + nearbyUser.getDistance());
                        }
                        UserBase user = nearbyUser.getUserBase();
                        // The profile gets the greeted state as a boolean built from the flag: 0
                        // means not greeted, any other value means greeted.
                        if (nearbyUser.getIsSayHello()==0) {
                            user.setSayHello(false);
                        } else {
                            user.setSayHello(true);
                        }
                        toMemberSpace(user, position, nearbyUser.getDistance());
                    }
                }
			}
		});
        // The first fetch starts as soon as the view is wired up; its reply arrives through
        // onSuccess or onFailure.
        getNearbyPersonLists();
    }


	/**
	 * 发起获取附近列表的网络请求
	 */
	private void getNearbyPersonLists() {
		// The request is built from the application's current location; no page parameter is sent,
		// because every user arrives in one reply.
		LocationInfo locationInfo = BCApplication.getInstance().getLocationInfo();
		GetNearbyUserRequest request = new GetNearbyUserRequest(locationInfo);
		RequestManager.getInstance().send(request, GetNearbyUserResponse.class, this);
	}
	
    /** 刷新处理类 **/
	private Handler handler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        // Messages run on the looper of the thread that created the handler, so sendHandlerMsg
	        // lets the network callbacks hand view updates to that thread.
	        switch (msg.what) {
	        //请求回来的错误处理
	            case LOAD_ERROR:
				Logger.log("Test", "LOAD_ERROR");
				// LOAD_ERROR is sent only while the adapter is empty, so hiding the list hides no
				// rows; tapping net_error retries the fetch.
				nearby_person_list.setVisibility(View.GONE);
				batch_hello.setVisibility(View.GONE);
				net_error.setVisibility(View.VISIBLE);
				onRefreshFinish();
				break;
	            case REMOVE_FOOTER_VIEW:
				nearby_person_list.setPullLoadEnable(false);	//关闭上拉加载
				break;  
	            case LOAD_FINISH:
			//显示请求回来的数据
				nearbyPersonListAdapter.notifyDataSetChanged();
				nearby_person_list.setVisibility(View.VISIBLE);
				batch_hello.setVisibility(View.GONE);				
				net_error.setVisibility(View.GONE);
				onRefreshFinish();
				showHintDialog();
				break;
	            case LOADING:
				// LOADING is sent only while the adapter is empty, so the blocking dialog appears
				// on first loads, not when a filled list is refreshed.
				mActivity.showLoadingDialog("");
				batch_hello.setVisibility(View.GONE);				
				net_error.setVisibility(View.GONE);
				break;
	        }
	    }
	};
    
    
    private void showHintDialog() {
    }
    
    /**
     * 翻页
     */
    private void doMoreUpdate() {
    	// lists stays null until the first list reply, so load-more before then does nothing.
    	if (dataLoading || lists==null) {
			return;
		}
        dataLoading = true;
        // The page is appended 500 ms later on the handler's thread; dataLoading stays set until
        // then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	// When the adapter already holds every fetched user, there is nothing to append.
            	// Load-more is turned off, and the no-more toast appears unless a batch greeting
            	// has reached the last page.
            	if(loadedUserTotal==nearbyPersonListAdapter.getCount()){
            		nearby_person_list.setPullLoadEnable(false);
            		if (!isBatchSayHelloEnd) {
            			ToastUtil.show(mContext.getString(StringRes.str_no_more));
				}
            		sendHandlerMsg(REMOVE_FOOTER_VIEW);
            		dataLoading = false;
            		return;
            	}
            	// page indexes the next unshown page. For example, 45 users split 20/20/5 leave
            	// page at 1 after the first load, so this appends users 21 to 40 and moves page to
            	// 2.
            	nearbyPersonListAdapter.addUsers(lists.get(page));
            	nearbyPersonListAdapter.notifyDataSetChanged();
            	page++;
            	dataLoading = false;
            	nearby_person_list.stopLoadMore();	// the page is shown: the list may ask for the next
            	
            	if (Logger.debug) {
            		Logger.log("Test", "下次加载第："+(page+1)+"页");
            		Logger.log("Test", "目前总数为："+nearbyPersonListAdapter.getCount());
            	}
            	//假设群打招呼数小于1，则不翻页到下一页
            	if (batchSayHelloSize<1) {
					return;
				}
            	//获取上一次数据之前的数量
            	int previousPostsCount = nearbyPersonListAdapter.getCount()-lists.get(page-1).size();
            	Logger.log("Test", "群打招呼数量："+previousPostsCount);
            	// Selects the first row of the page just appended: the adapter count minus that
            	// page's size, shifted past the header rows. For example, 40 rows with a 20-user
            	// page selects row 20 plus the header count.
            	nearby_person_list.setSelection(previousPostsCount+nearby_person_list.getHeaderViewsCount()); 
            	// If page has passed the last index, the page just appended was the final one, so
            	// load-more is closed here too.
            	if (page+1>lists.size()) {
					nearby_person_list.setPullLoadEnable(false);
					if(batchSayHelloSize<1){
						ToastUtil.show(mContext.getString(StringRes.str_no_more));
					}
					sendHandlerMsg(REMOVE_FOOTER_VIEW);
					dataLoading = false;
				}
            }
        }, 500);
    }
    
    /**更新成功之后调用*/
    private void onRefreshFinish() {
        // Runs after both success and error: it clears the loading guard, stops both list
        // indicators, stamps the refresh time and closes any loading dialog.
        dataLoading = false;
        nearby_person_list.stopRefresh();
        nearby_person_list.stopLoadMore();
        nearby_person_list.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm"));
        mActivity.dismissLoadingDialog();
    }

    public void onPullDownRefresh() {
        // The refetch starts after one second. isOnRefresh is set only when it runs, so that reply
        // clears the old rows before the first page is added.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isOnRefresh = true;
                getNearbyPersonLists();
            }
        }, 1000);
    }
    
    /**
     * 列表置顶
     */
	public void listTopAction() {
		// The list is built only in initView, so a scroll-to-top request that arrives earlier is
		// ignored.
		if (nearby_person_list != null) {
			nearby_person_list.setSelection(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {//打招呼
		// The greet icon's tag holds the row's NearbyUser; keeping it in the field lets
		// sayHelloSuccess update that same row.
		case ResourceIds.tv_hi_icon://只需标示出那个user需要打招呼即可
			nearbyUser = (NearbyUser) v.getTag();
            Analytics.onEvent(mContext, "sayHello");
			sayHello(nearbyUser);
			break;
		case ResourceIds.tv_person_net_error://网络未连接
			// Retry taps that ToastUtil.isFastClick reports as within 1500 ms are dropped, so
			// quick repeats do not start extra fetches.
			if (!ToastUtil.isFastClick(1500)) {
				getNearbyPersonLists();
			}
			break;
		case ResourceIds.ll_nearby_batch_hello:
			if (!ToastUtil.isFastClick(500)) {
				batchSayHello();
			}
			break;
		default:
			break;
		}
	}
	
	 /**
     * 打招呼
     */
	private void sayHello(NearbyUser bean) {
		if (null == bean) {
			return;
		}
		// A user already greeted (flag 1) sends nothing, so no dialog opens for a request that
		// never starts.
		if (bean.getIsSayHello() == 1) {
			Logger.log("Test", "已打招呼");
			return;
		}
		UserBase user = bean.getUserBase();
		if (null != user) {
			// The dialog opens before sending; sayHelloSuccess or onFailure closes it.
			mActivity.showLoadingDialog("");
			if(null != user){
				String userID = user.getId();
				Logger.log("Test", "正在打招呼:"+userID);
				requestSayHello(userID, bean.getDistance());
			}
		}
	}

	/**
	 * Whether rows are shown decides between a toast and the full error screen when the list fetch
	 * fails.
	 */
	private boolean isHaveData() {
		if (nearbyPersonListAdapter!=null&&nearbyPersonListAdapter.getCount() != 0) {
			return true;
		}
		return false;
	}

	public boolean isSaveState() {
		return false;
	}

	@Override
	public void onResponeStart(String path) {
		// The blocking loading state is shown only while the list is empty.
		if (!isHaveData()) {
			sendHandlerMsg(LOADING);
		}
		final String apiName = path;
		LoadingDialog loadingdialog = mActivity.getLoadingDialog();
		if(loadingdialog!=null){
			// Backing out of the loading dialog cancels the request for the path captured in
			// apiName.
			loadingdialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					RequestManager.getInstance().cancel(NearbyFragment.this, apiName);
				}
			});
		}
		if ("/space/follow".equals(path)) {
			mActivity.showLoadingDialog("");
		} else if ("/space/canFollow".equals(path)) {
			mActivity.showLoadingDialog("");
		}
	}

	@Override
	public void onLoading(String path, long current, long total) {

	}

	@Override
	public void onSuccess(String apiName, Object response) {
		// Replies are routed by API path; each branch casts to the response class its request was
		// sent with.
		if("/nearby/getNearbyUser".equals(apiName)){
			GetNearbyUserResponse resPonse = (GetNearbyUserResponse) response;
			// A null list reply is handled like a failure: a toast if rows are shown, the error
			// screen otherwise.
			if (resPonse == null) {
				if (isHaveData()) {
					ToastUtil.show(""+getString(StringRes.str_network_b));
                    onRefreshFinish();
				} else {
					sendHandlerMsg(LOAD_ERROR);
				}
				return;
			}
			nearbyListAssigninData(resPonse);
		}else if ("/msg/sayHello".equals(apiName)) {// 打招呼
			SayHelloResponse resPonse = (SayHelloResponse) response;
			if (resPonse != null) {
				sayHelloSuccess(resPonse);
			}
		}else if ("/space/canFollow".equals(apiName)) {
			mActivity.dismissLoadingDialog();
			// A successful canFollow reply sets the tapped user's follow flag to 0, and the follow
			// branch below sets it to 1; the server message is toasted in both cases.
			if (null != response && response instanceof CanFollowResponse) {
				CanFollowResponse resPonse = (CanFollowResponse) response;
				if (resPonse.getIsSucceed() == 1) {
					if (null != nearbyUser && null != nearbyPersonListAdapter) {
						nearbyUser.setIsFollow(0);
						nearbyPersonListAdapter.setSayHelloed(nearbyUser);
						nearbyPersonListAdapter.notifyDataSetChanged();
					}
				}
				ToastUtil.show(resPonse.getMsg());
			}
		}else if ("/space/follow".equals(apiName)) {
			mActivity.dismissLoadingDialog();
			if (response instanceof FollowResponse) {
				FollowResponse resPonse = (FollowResponse) response;
				if (resPonse.getIsSucceed()==1) {
					if (null !=nearbyUser&&null!=nearbyPersonListAdapter) {
                            nearbyUser.setIsFollow(1);
                            nearbyPersonListAdapter.setSayHelloed(nearbyUser);
                            nearbyPersonListAdapter.notifyDataSetChanged();
                    }
				}
				ToastUtil.show(resPonse.getMsg());
			}
		}else if ("/msg/batchSayHello".equals(apiName)) {
			mActivity.dismissLoadingDialog();
			BatchSayHelloResponse resPonse = (BatchSayHelloResponse) response;
			if (resPonse != null) {
				batchSayHelloSuccess(resPonse);
			}
		}
	}

	/**
	 * 批量打招呼成功
	 */
	private void batchSayHelloSuccess(BatchSayHelloResponse resPonse) {
		// The adapter is told the batch succeeded, then post defers the jump to the list end until
		// the list has processed the change.
		nearbyPersonListAdapter.setBatchSayHelloSuccess();
		ToastUtil.show(resPonse.getMsg());
		nearby_person_list.post(new Runnable() {
			public void run() {
				nearby_person_list.setSelection(nearbyPersonListAdapter.getCount());
				nearby_person_list.scrollToEnd();
			}
		});
         
	}

	/**
	 * 打招呼成功之后的操作
	 */
	private void sayHelloSuccess(SayHelloResponse resPonse) {
		// 1 means greeted: the dialog turns into a completion message and the row's flag is
		// updated. 0 closes the dialog and shows the server message.
		int isSucceed = resPonse.getIsSucceed();
		String msg = resPonse.getMsg();
		if (isSucceed == 1) {// 成功
			mActivity.onCompleteLoadingDialog(mActivity.getResources().getString(StringRes.str_sayed_hello_message), mActivity.getResources().getDrawable(DrawableRes.say_hello_completed_icon));
			if (null != nearbyUser && null != nearbyPersonListAdapter) {
				nearbyUser.setIsSayHello(isSucceed);
				nearbyPersonListAdapter.setSayHelloed(nearbyUser);
				nearbyPersonListAdapter.notifyDataSetChanged();
			}
		} else if (resPonse.getIsSucceed() == 0) {
			mActivity.dismissLoadingDialog();
			ToastUtil.show(msg);
		}
	}
	
	@Override
	public void onFailure(String apiPath, Throwable exception, int errorNo, String msg) {
		// The dialog is closed before the path-specific handling, whichever request failed.
		mActivity.dismissLoadingDialog();
		if ("/nearby/getNearbyUser".equals(apiPath)) {
			if (isHaveData()) {
			    ToastUtil.show(""+getString(StringRes.str_network_b));
			    onRefreshFinish();
                } else {
				sendHandlerMsg(LOAD_ERROR);
			}
		} else if ("/msg/sayHello".equals(apiPath)) {// 打招呼
			Logger.log("Test", "onFailure--sayHello--getMsg:"+msg);
			ToastUtil.show(msg);

		} else if ("/msg/batchSayHello".equals(apiPath)) {
			Logger.log("Test", "onFailure--batchSayHello--getMsg:"+msg);
			ToastUtil.show(msg);

		}else if("/space/follow".equals(apiPath)){
			ToastUtil.show(""+getString(StringRes.str_focus_failure));
		}else if("/space/canFollow".equals(apiPath)){
			ToastUtil.show(""+getString(StringRes.str_unfollow_failed));
		}
	}

	/**
	 * 将附近列表数据分页并显示
	 */
	private void nearbyListAssigninData(final GetNearbyUserResponse resPonse) {
	    ArrayList<ArrayList<NearbyUser>> arrayListslists = new ArrayList<ArrayList<NearbyUser>>();
	    arrayListslists.clear();
	    ArrayList<NearbyUser> listUser = resPonse.getListUser();
	    // loadedUserTotal counts every returned user, across all pages.
	    loadedUserTotal = listUser.size();
	    arrayListslists = splitList(listUser, PAGE_SIZE);
	    if(arrayListslists==null){
	    	return;
	    }
	    // Old pages are dropped and page goes back to 0, so paging starts over with the new data.
	    if(lists!=null){
	    	lists.clear();
	    }
	    lists = arrayListslists;
	    if (Logger.debug) {
	    	Logger.log("Test", "总lists.size():"+lists.size());				
	    }
	    page = 0;// 每次刷新将页码归0
	    // Only a pull-down refetch clears the shown rows; a first load or a retry appends the
	    // first page to what is there.
	    if (isOnRefresh) {
	    	nearbyPersonListAdapter.clearNearbyUsers();
	    	isOnRefresh = false;// 取消下拉刷新状态
	    }
	    // An empty reply gives no pages, so load-more stays off and the list keeps any rows it
	    // already shows.
	    if (lists.size() > 0) {
			nearbyPersonListAdapter.addUsers(lists.get(page));
			page++;	//下一页
			nearby_person_list.setPullLoadEnable(true);
		}else{
			nearby_person_list.setPullLoadEnable(false);
		}
		UserBase user = BCApplication.getInstance().getCurrentUser();
		// For a current user with gender 0 and more than three rows, a blank footer as tall as the
		// publish button is added. isAddPaddingBottomVie keeps later replies from adding it again.
		if (user != null && user.getGender()==0) {
			if ( null!=nearbyPersonListAdapter && (nearbyPersonListAdapter.getCount()>3 && !isAddPaddingBottomVie)) {
				View paddingBottomView = new View(mContext);
				int heightPixel = (int) getResources().getDimension(DimenRes.new_thing_publish_btn_height);
				paddingBottomView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixel));
				nearby_person_list.addFooterView(paddingBottomView);
				isAddPaddingBottomVie = !isAddPaddingBottomVie;
			}
		}
	    // LOAD_FINISH updates the views through the handler after the adapter and the pages are in
	    // place.
	    sendHandlerMsg(LOAD_FINISH);
    }
	
	private <T> ArrayList<ArrayList<T>> splitList(ArrayList<T> list, int pageSize) {
		if (list==null) {
			return null;
		}
		int listSize = list.size();
        // Ceiling division: 45 users with page size 20 gives (45 + 19) / 20 = 3 pages.
        int page = (listSize + (pageSize - 1)) / pageSize;  
        ArrayList<ArrayList<T>> listArray = new ArrayList<ArrayList<T>>();  
        for (int i = 0; i < page; i++) {  
            ArrayList<T> subList = new ArrayList<T>();
            for (int j = 0; j < listSize; j++) {
                // The element at index j goes to page ceil((j + 1) / pageSize). For example, j =
                // 20 gives (21 + 19) / 20 = 2, so user 21 lands in the second page. Each page pass
                // scans the list from the start.
                if (((j + 1) + (pageSize - 1)) / pageSize == i + 1) {
                    subList.add(list.get(j));
                }
                if (j+1==  (j + 1)*pageSize) {
					break;
				}
            }
            listArray.add(subList);
        }
        return listArray;
	}

	private void toMemberSpace(UserBase user, int position, String distance) {
		if (null == user) {
			return;
		}
        mActivity.jumpUserSpace(user, 1);
	}

	private void sendHandlerMsg(int i) {
		// Each call sends a fresh message, and the handler processes messages in the order they
		// were sent.
		Message msg = new Message();
		msg.what = i;
		handler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both fields hold the host activity, so it must cast to both types or onCreate throws.
		mActivity = (BCBaseActivity) getActivity();
		mContext = (HomeActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflater is kept for initView, which runs later from onVisible.
		this.inflater = inflater;
		// The inflated view is reused whenever the view is recreated. It is removed from any
		// previous parent because a view can have only one.
		if (view == null) {
			view = inflater.inflate(LayoutIds.nearby_person_layout, container, false);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
	
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    // A double tap on the nearby tab (HomeActivity posts ListTopEvent 4).
    public void onEventMainThread(ListTopEvent e) {
    	// Only type 4 scrolls this list; other types are ignored.
    	if (e.getType() == 4) {
    		listTopAction();
    	}
    }

    //监听打招呼事件
    @SuppressWarnings("unused")
    public void onEventMainThread(SayHelloEvent e) {
    	if (null==nearbyPersonListAdapter || null==e) {
			return;
		}
    	
    	int position = e.getPosition();
    	// Event positions include the list's header rows; 2 is assumed if the list is not built
    	// yet. For example, position 5 with 2 headers maps to adapter item 3.
    	int headerViewsCount = 2;
    	if (null!=nearby_person_list) {
    		headerViewsCount = nearby_person_list.getHeaderViewsCount();
		}
		position = position-headerViewsCount;
		// Positions outside the adapter's range, such as a header row, are ignored.
		if (position>-1 && position<nearbyPersonListAdapter.getCount()) {
	    	NearbyUser nearbyUser = (NearbyUser) nearbyPersonListAdapter.getItem(position);
	    	if (e.isSucceed()) {
	    		nearbyUser.setIsSayHello(1);
			}
			// The list is redrawn even for a failed greeting, whose flag stays unchanged.
			nearbyPersonListAdapter.notifyDataSetChanged();
		}
    }
    
    /**
     * 群打招呼
     */
	private void batchSayHello() {
		if (lists==null ||lists.size()==0) {
			return;
		}
		// page - 1 is the last page shown. Once every page is shown, the last page is used
		// instead, and isBatchSayHelloEnd stops doMoreUpdate's no-more toast. For example, with 3
		// pages and page at 2, page index 1 is greeted.
		int newPage = page-1;
		if (page>=lists.size()) {
			newPage = lists.size()-1;
			isBatchSayHelloEnd = true;
		}
		mActivity.showLoadingDialog("");
        requestBatchSayHello(getUserIds(lists.get(newPage)));
	}
	
	/**
	 * 请求群打招呼
	 * @param uidList 打招呼的用户ID列表
	 */
	private void requestBatchSayHello(ArrayList<String> uidList) {
		// The id list and listDistance are both filled by the getUserIds call made just before
		// this.
		BatchSayHelloRequest request = new BatchSayHelloRequest(2, uidList, listDistance);
		RequestManager.getInstance().send(request, BatchSayHelloResponse.class,this);
	}

	private void requestSayHello(String userId, String distance) {
		SayHelloRequest request = new SayHelloRequest(userId, 9, distance);
		RequestManager.getInstance().send(request, SayHelloResponse.class, this);
	}

	/**
	 * 从当前集合中抽取用户ID至列表中
	 * @param arrayList :当前页的用户详情
	 * @return 当前页中需要打招呼用户的用户ID  列表
	 */
	private ArrayList<String> getUserIds(ArrayList<NearbyUser>arrayList) {
		ArrayList<String> uidList = new ArrayList<String>();
		String uid = null;
		// listDistance is cleared on each call, so it holds only this page's distances; a user
		// without a UserBase adds a distance but no id.
		listDistance.clear();
		if (arrayList != null) {
			for (NearbyUser nearbyUser : arrayList) {
				if (nearbyUser != null) {
					listDistance.add(nearbyUser.getDistance());
					UserBase userBase = nearbyUser.getUserBase();
					if (userBase != null) {
						uid = userBase.getId();
						uidList.add(uid);
					}
				}
			}
		}
		// The running total grows by each batch's id count and is reset only in onRefresh;
		// doMoreUpdate reads it to decide whether to scroll to the new page.
		batchSayHelloSize = batchSayHelloSize+uidList.size();
		return uidList;
	}

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

	@Override
	protected void onVisible(boolean isFirst) {
		// BaseFragment reports every showing; only the first one builds the list.
		if (isFirst && nearbyPersonListAdapter == null) {
			// initView sets nearbyPersonListAdapter, so the null check also stops a second run and
			// a second bus registration.
			initView(inflater,view);
		}
	}

	
	@Override
	public void onRefresh() {
		// Batch-greeting progress is reset on every pull, even one dropped as a fast repeat.
		batchSayHelloSize = 0;
		isBatchSayHelloEnd = false;
        Logger.log("Test", "onRefresh");
		// A pull that isFastClick reports as too soon only stops the refresh indicator. Otherwise
		// loadedUserTotal is zeroed and the delayed refetch starts.
		if (!ToastUtil.isFastClick(1000)) {
			loadedUserTotal = 0;
			onPullDownRefresh();
		} else {
			nearby_person_list.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {

        // Load-more gestures go straight to doMoreUpdate, whose dataLoading flag ignores gestures
        // while a page is pending.
        doMoreUpdate();
	}
}
