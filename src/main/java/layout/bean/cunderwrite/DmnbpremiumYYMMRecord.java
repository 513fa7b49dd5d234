/*
 * getRecord hands the bean and the layout name to BeanRecord.toRecord; getDmnbpremiumYYMMBean
 * casts the BeanRecord.toBean result, which throws ClassCastException if another type comes back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmnbpremiumYYMMBean and a Record of dmnbpremiumYYMM@cunderwrite.
public class DmnbpremiumYYMMRecord {
	public static Record getRecord(DmnbpremiumYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmnbpremiumYYMM@cunderwrite");
	}

	public static DmnbpremiumYYMMBean getDmnbpremiumYYMMBean(Record record) {
		return (DmnbpremiumYYMMBean) BeanRecord.toBean(record, DmnbpremiumYYMMBean.class);
	}
}
