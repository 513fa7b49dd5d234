package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OrdernoBean and a Record of orderno@cunderwrite.
public class OrdernoRecord {
	public static Record getRecord(OrdernoBean bean) {
		return BeanRecord.toRecord(bean, "orderno@cunderwrite");
	}

	public static OrdernoBean getOrdernoBean(Record record) {
		// The cast throws ClassCastException if toBean returns something other than an
		// OrdernoBean.
		return (OrdernoBean) BeanRecord.toBean(record, OrdernoBean.class);
	}
}
