/*
 * getRecord gives BeanRecord.toRecord the bean and the fixed layout name;
 * getDmnewcasedebitdailyBean casts what BeanRecord.toBean returns, so a result of another type
 * throws ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmnewcasedebitdailyBean and a Record of dmnewcasedebitdaily@cunderwrite.
public class DmnewcasedebitdailyRecord {
	public static Record getRecord(DmnewcasedebitdailyBean bean) {
		return BeanRecord.toRecord(bean, "dmnewcasedebitdaily@cunderwrite");
	}

	public static DmnewcasedebitdailyBean getDmnewcasedebitdailyBean(Record record) {
		return (DmnewcasedebitdailyBean) BeanRecord.toBean(record, DmnewcasedebitdailyBean.class);
	}
}
