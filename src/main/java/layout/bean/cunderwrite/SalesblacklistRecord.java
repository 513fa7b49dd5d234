/*
 * Two static hand-offs to BeanRecord. getRecord names the salesblacklist@cunderwrite layout for
 * the bean, and getSalesblacklistBean casts toBean's result for SalesblacklistBean.class back to
 * the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SalesblacklistBean and a Record of salesblacklist@cunderwrite.
public class SalesblacklistRecord {
	public static Record getRecord(SalesblacklistBean bean) {
		return BeanRecord.toRecord(bean, "salesblacklist@cunderwrite");
	}

	public static SalesblacklistBean getSalesblacklistBean(Record record) {
		return (SalesblacklistBean) BeanRecord.toBean(record, SalesblacklistBean.class);
	}
}
