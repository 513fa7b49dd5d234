/*
 * Both methods are static and keep no state. getRecord gives the bean and the
 * ulextrapremium@universal layout name to BeanRecord.toRecord, while getUlextrapremiumBean gives
 * BeanRecord.toBean the bean class.
 */
package layout.bean.universal;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UlextrapremiumBean and a Record of ulextrapremium@universal.
public class UlextrapremiumRecord {
	public static Record getRecord(UlextrapremiumBean bean) {
		return BeanRecord.toRecord(bean, "ulextrapremium@universal");
	}

	public static UlextrapremiumBean getUlextrapremiumBean(Record record) {
		return (UlextrapremiumBean) BeanRecord.toBean(record, UlextrapremiumBean.class);
	}
}
