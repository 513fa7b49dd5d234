/*
 * Static adapters that convert ResponsibilityBean to a Record of the responsibility@cunderwrite
 * layout and back, both through BeanRecord, with the reverse result cast to ResponsibilityBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ResponsibilityBean and a Record of responsibility@cunderwrite.
public class ResponsibilityRecord {
	public static Record getRecord(ResponsibilityBean bean) {
		return BeanRecord.toRecord(bean, "responsibility@cunderwrite");
	}

	public static ResponsibilityBean getResponsibilityBean(Record record) {
		return (ResponsibilityBean) BeanRecord.toBean(record, ResponsibilityBean.class);
	}
}
