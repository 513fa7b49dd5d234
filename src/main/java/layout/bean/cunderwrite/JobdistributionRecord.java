/*
 * Maps a JobdistributionBean to and from a Record by handing BeanRecord either the layout name
 * jobdistribution@cunderwrite or the bean class, then casting the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between JobdistributionBean and a Record of jobdistribution@cunderwrite.
public class JobdistributionRecord {
	public static Record getRecord(JobdistributionBean bean) {
		return BeanRecord.toRecord(bean, "jobdistribution@cunderwrite");
	}

	public static JobdistributionBean getJobdistributionBean(Record record) {
		return (JobdistributionBean) BeanRecord.toBean(record, JobdistributionBean.class);
	}
}
