package layout.bean.cumis;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RunningBean and a Record of running@cumis.
public class RunningRecord {
	public static Record getRecord(RunningBean bean) {
		return BeanRecord.toRecord(bean, "running@cumis");
	}

	/**
	 * The cast assumes toBean returns a RunningBean for RunningBean.class.
	 */
	public static RunningBean getRunningBean(Record record) {
		return (RunningBean) BeanRecord.toBean(record, RunningBean.class);
	}
}
