/*
 * getRecord passes the bean with layout name jobconditionYYYYMM@cunderwrite to
 * BeanRecord.toRecord. getJobconditionYYYYMMBean casts what BeanRecord.toBean returns for
 * JobconditionYYYYMMBean.class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between JobconditionYYYYMMBean and a Record of jobconditionYYYYMM@cunderwrite.
public class JobconditionYYYYMMRecord {
	public static Record getRecord(JobconditionYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "jobconditionYYYYMM@cunderwrite");
	}

	public static JobconditionYYYYMMBean getJobconditionYYYYMMBean(Record record) {
		return (JobconditionYYYYMMBean) BeanRecord.toBean(record, JobconditionYYYYMMBean.class);
	}
}
