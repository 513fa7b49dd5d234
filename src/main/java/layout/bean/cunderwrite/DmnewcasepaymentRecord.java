/*
 * getRecord passes the bean and its layout name to BeanRecord.toRecord; getDmnewcasepaymentBean
 * casts the BeanRecord.toBean result, and a null result passes through the cast.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmnewcasepaymentBean and a Record of dmnewcasepayment@cunderwrite.
public class DmnewcasepaymentRecord {
	public static Record getRecord(DmnewcasepaymentBean bean) {
		return BeanRecord.toRecord(bean, "dmnewcasepayment@cunderwrite");
	}

	public static DmnewcasepaymentBean getDmnewcasepaymentBean(Record record) {
		return (DmnewcasepaymentBean) BeanRecord.toBean(record, DmnewcasepaymentBean.class);
	}
}
