/*
 * getRecord hands the bean and its layout name to BeanRecord.toRecord; getDmnewcasedebitBean casts
 * the BeanRecord.toBean result, throwing ClassCastException on any other type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmnewcasedebitBean and a Record of dmnewcasedebit@cunderwrite.
public class DmnewcasedebitRecord {
	public static Record getRecord(DmnewcasedebitBean bean) {
		return BeanRecord.toRecord(bean, "dmnewcasedebit@cunderwrite");
	}

	public static DmnewcasedebitBean getDmnewcasedebitBean(Record record) {
		return (DmnewcasedebitBean) BeanRecord.toBean(record, DmnewcasedebitBean.class);
	}
}
