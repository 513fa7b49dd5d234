/*
 * Converts Ulip_processBean to a Record of the ulip_process@reinsurance layout and back, both ways
 * through BeanRecord.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Ulip_processBean and a Record of ulip_process@reinsurance.
public class Ulip_processRecord {
	public static Record getRecord(Ulip_processBean bean) {
		return BeanRecord.toRecord(bean, "ulip_process@reinsurance");
	}

	public static Ulip_processBean getUlip_processBean(Record record) {
		// If toBean hands back anything other than a Ulip_processBean, this cast fails with
		// ClassCastException.
		return (Ulip_processBean) BeanRecord.toBean(record, Ulip_processBean.class);
	}
}
