/*
 * getRecord hands the bean to BeanRecord.toRecord with the temprppayment@dmapp layout name.
 * getTemprppaymentBean casts what BeanRecord.toBean returns, so a result of another type throws
 * ClassCastException.
 */
package layout.bean.dmapp;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TemprppaymentBean and a Record of temprppayment@dmapp.
public class TemprppaymentRecord {
	public static Record getRecord(TemprppaymentBean bean) {
		return BeanRecord.toRecord(bean, "temprppayment@dmapp");
	}

	public static TemprppaymentBean getTemprppaymentBean(Record record) {
		return (TemprppaymentBean) BeanRecord.toBean(record, TemprppaymentBean.class);
	}
}
