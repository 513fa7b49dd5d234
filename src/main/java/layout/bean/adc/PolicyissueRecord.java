/*
 * Pairs PolicyissueBean with the layout name "policyissue@adc", delegating both directions to
 * BeanRecord.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PolicyissueBean and a Record of policyissue@adc.
public class PolicyissueRecord {
	public static Record getRecord(PolicyissueBean bean) {
		return BeanRecord.toRecord(bean, "policyissue@adc");
	}

	/**
	 * The cast throws ClassCastException if toBean returns an object of another type.
	 */
	public static PolicyissueBean getPolicyissueBean(Record record) {
		return (PolicyissueBean) BeanRecord.toBean(record, PolicyissueBean.class);
	}
}
