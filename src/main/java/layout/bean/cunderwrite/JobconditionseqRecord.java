/*
 * getRecord converts the bean through BeanRecord.toRecord using layout name
 * jobconditionseq@cunderwrite. getJobconditionseqBean casts BeanRecord.toBean's result for
 * JobconditionseqBean.class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between JobconditionseqBean and a Record of jobconditionseq@cunderwrite.
public class JobconditionseqRecord {
	public static Record getRecord(JobconditionseqBean bean) {
		return BeanRecord.toRecord(bean, "jobconditionseq@cunderwrite");
	}

	public static JobconditionseqBean getJobconditionseqBean(Record record) {
		return (JobconditionseqBean) BeanRecord.toBean(record, JobconditionseqBean.class);
	}
}
