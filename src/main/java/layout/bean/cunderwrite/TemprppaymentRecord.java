/*
 * getRecord passes the bean with the temprppayment@cunderwrite layout name to BeanRecord.
 * getTemprppaymentBean casts toBean's result for TemprppaymentBean.class to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TemprppaymentBean and a Record of temprppayment@cunderwrite.
public class TemprppaymentRecord {
	public static Record getRecord(TemprppaymentBean bean) {
		return BeanRecord.toRecord(bean, "temprppayment@cunderwrite");
	}

	public static TemprppaymentBean getTemprppaymentBean(Record record) {
		return (TemprppaymentBean) BeanRecord.toBean(record, TemprppaymentBean.class);
	}
}
