/*
 * Two static converters delegating to BeanRecord: the bankunderwrt@adc layout name builds a
 * Record, and the bean class reads one back.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BankunderwrtBean and a Record of bankunderwrt@adc.
public class BankunderwrtRecord {
	public static Record getRecord(BankunderwrtBean bean) {
		return BeanRecord.toRecord(bean, "bankunderwrt@adc");
	}

	public static BankunderwrtBean getBankunderwrtBean(Record record) {
		return (BankunderwrtBean) BeanRecord.toBean(record, BankunderwrtBean.class);
	}
}
