/*
 * Converts between overridepayment@cbranch records and OverridepaymentBean objects only by
 * delegating to BeanRecord: it passes the layout name one way and the bean class the other.
 */
package layout.bean.cbranch.salesbenefit;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OverridepaymentBean and a Record of overridepayment@cbranch.
public class OverridepaymentRecord {
	public static Record getRecord(OverridepaymentBean bean) {
		return BeanRecord.toRecord(bean, "overridepayment@cbranch");
	}

	public static OverridepaymentBean getOverridepaymentBean(Record record) {
		return (OverridepaymentBean) BeanRecord.toBean(record, OverridepaymentBean.class);
	}
}
