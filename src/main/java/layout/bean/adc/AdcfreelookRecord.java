/*
 * Passes AdcfreelookBean objects to BeanRecord under the layout name adcfreelook@adc, and casts
 * objects read back to AdcfreelookBean.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AdcfreelookBean and a Record of adcfreelook@adc.
public class AdcfreelookRecord {
	public static Record getRecord(AdcfreelookBean bean) {
		return BeanRecord.toRecord(bean, "adcfreelook@adc");
	}

	public static AdcfreelookBean getAdcfreelookBean(Record record) {
		return (AdcfreelookBean) BeanRecord.toBean(record, AdcfreelookBean.class);
	}
}
