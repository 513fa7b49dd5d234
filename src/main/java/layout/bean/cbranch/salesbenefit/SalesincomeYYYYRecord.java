/*
 * Delegates to BeanRecord, supplying the salesincomeYYYY@cbranch layout name for toRecord and
 * SalesincomeYYYYBean.class for toBean; the cast assumes toBean returns that type.
 */
package layout.bean.cbranch.salesbenefit;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SalesincomeYYYYBean and a Record of salesincomeYYYY@cbranch.
public class SalesincomeYYYYRecord {
	public static Record getRecord(SalesincomeYYYYBean bean) {
		return BeanRecord.toRecord(bean, "salesincomeYYYY@cbranch");
	}

	public static SalesincomeYYYYBean getSalesincomeYYYYBean(Record record) {
		return (SalesincomeYYYYBean) BeanRecord.toBean(record, SalesincomeYYYYBean.class);
	}
}
