package layout.bean.smartcase;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ProcessBean and a Record of process@smartcase.
public class ProcessRecord {
	public static Record getRecord(ProcessBean bean) {
		return BeanRecord.toRecord(bean, "process@smartcase");
	}

	/**
	 * Throws ClassCastException if toBean returns something other than a ProcessBean.
	 */
	public static ProcessBean getProcessBean(Record record) {
		return (ProcessBean) BeanRecord.toBean(record, ProcessBean.class);
	}
}
