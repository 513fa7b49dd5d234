/*
 * Pair of static methods that run HealthansYYMMBean through BeanRecord with the
 * healthansYYMM@cunderwrite layout name, in either direction.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HealthansYYMMBean and a Record of healthansYYMM@cunderwrite.
public class HealthansYYMMRecord {
	public static Record getRecord(HealthansYYMMBean bean) {
		return BeanRecord.toRecord(bean, "healthansYYMM@cunderwrite");
	}

	public static HealthansYYMMBean getHealthansYYMMBean(Record record) {
		return (HealthansYYMMBean) BeanRecord.toBean(record, HealthansYYMMBean.class);
	}
}
