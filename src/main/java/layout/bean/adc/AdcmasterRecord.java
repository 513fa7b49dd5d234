package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AdcmasterBean and a Record of adcmaster@adc.
public class AdcmasterRecord {
	public static Record getRecord(AdcmasterBean bean) {
		// The layout name is a plain string literal, so the compiler does not catch a typo in it.
		return BeanRecord.toRecord(bean, "adcmaster@adc");
	}

	public static AdcmasterBean getAdcmasterBean(Record record) {
		return (AdcmasterBean) BeanRecord.toBean(record, AdcmasterBean.class);
	}
}
