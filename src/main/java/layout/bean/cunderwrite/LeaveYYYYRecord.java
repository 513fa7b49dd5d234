/*
 * Maps a LeaveYYYYBean to and from a Record. The layout name is the literal leaveYYYY@cunderwrite,
 * and no year is substituted into it here.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LeaveYYYYBean and a Record of leaveYYYY@cunderwrite.
public class LeaveYYYYRecord {
	public static Record getRecord(LeaveYYYYBean bean) {
		return BeanRecord.toRecord(bean, "leaveYYYY@cunderwrite");
	}

	public static LeaveYYYYBean getLeaveYYYYBean(Record record) {
		return (LeaveYYYYBean) BeanRecord.toBean(record, LeaveYYYYBean.class);
	}
}
