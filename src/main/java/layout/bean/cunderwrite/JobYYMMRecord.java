package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between JobYYMMBean and a Record of jobYYMM@cunderwrite.
public class JobYYMMRecord {
	public static Record getRecord(JobYYMMBean bean) {
		return BeanRecord.toRecord(bean, "jobYYMM@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException unless toBean returns a JobYYMMBean.
	 */
	public static JobYYMMBean getJobYYMMBean(Record record) {
		return (JobYYMMBean) BeanRecord.toBean(record, JobYYMMBean.class);
	}
}
