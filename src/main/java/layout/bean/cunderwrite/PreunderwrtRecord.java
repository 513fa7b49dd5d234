/*
 * Holds no state; getRecord passes the bean plus the fixed layout name preunderwrt@cunderwrite to
 * BeanRecord, and getPreunderwrtBean casts BeanRecord.toBean's result to PreunderwrtBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PreunderwrtBean and a Record of preunderwrt@cunderwrite.
public class PreunderwrtRecord {
	public static Record getRecord(PreunderwrtBean bean) {
		return BeanRecord.toRecord(bean, "preunderwrt@cunderwrite");
	}

	public static PreunderwrtBean getPreunderwrtBean(Record record) {
		return (PreunderwrtBean) BeanRecord.toBean(record, PreunderwrtBean.class);
	}
}
