/*
 * Holds one orderno@cunderwrite row as two Strings, typeOfOrder and orderNo, each starting as "".
 */
package layout.bean.cunderwrite;

// Bean of one orderno@cunderwrite row: one String per layout field.
public class OrdernoBean {
	private String typeOfOrder = "";
	private String orderNo = "";

	public static OrdernoBean newInstance() {
		return new OrdernoBean();
	}

	/**
	 * Copies both fields; changing one bean afterwards leaves the other as it was.
	 */
	public OrdernoBean copy() {
		OrdernoBean b = new OrdernoBean();
		b.typeOfOrder = typeOfOrder;
		b.orderNo = orderNo;
		return b;
	}

	public String getTypeOfOrder() {
		return typeOfOrder;
	}

	public void setTypeOfOrder(String typeOfOrder) {
		this.typeOfOrder = typeOfOrder;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
