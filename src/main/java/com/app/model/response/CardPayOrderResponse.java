package com.app.model.response;

/**
	isSucceed	否	int(10)	0	1成功 
	mid	否	String	0	商户id
	TxnToken	否	String	0	订单号
	payUrl	否	String	0	支付链接
	// 1系统未开启支付请稍后访问，-1系统错误微信公众号，
	// 0成功，2充值金额错误，3充值接口不可用，
	// 4微信公众号支付，5微信公众号没有关注 6非注册用户需要注册,7游客请在注册后购买,8钱包余额不足请充值
	msg	否	String	0	提示信息
	openType	否	Int	0	1原生支付，2H5支付，0提示文字
 */
public class CardPayOrderResponse {
	private int isSucceed;
	private String mid;//商户id
	private String txnToken;//订单号
	private String payUrl;
	private String msg;
	/**
	 * orderid is not listed in the field table above the class.
	 */
	private String orderid;
	/**
	 * 1 is native pay and 2 is H5 pay. 0 means show msg only, and an absent value also reads 0, so
	 * it falls to the text case.
	 */
	private int openType;
	public int getIsSucceed() {
		return isSucceed;
	}
	public String getMid() {
		return mid;
	}
	public String getMsg() {
		return msg;
	}
	public int getOpenType() {
		return openType;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getPayUrl() {
		return payUrl;
	}
	public String getTxnToken() {
		return txnToken;
	}
	public void setIsSucceed(int isSucceed) {
		this.isSucceed = isSucceed;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setOpenType(int openType) {
		this.openType = openType;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
	public void setTxnToken(String txnToken) {
		this.txnToken = txnToken;
	}
	
}
