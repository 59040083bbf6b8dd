/*
 * Order ids from the pool server: PoolPayCreateOrder copies queryId, productId and currency from
 * the reply into a fresh instance and passes it to onCreateOrderSuccess.
 */
package com.sybevio.app.sdk.framework;

public class PoolPayOrderInfo {
	private String queryId;
	private String productId;
	private String currency;

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
