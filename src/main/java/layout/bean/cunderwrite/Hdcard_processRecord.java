/*
 * Two static methods pass Hdcard_processBean through BeanRecord under the
 * hdcard_process@cunderwrite layout name: one builds a Record and one reads it back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Hdcard_processBean and a Record of hdcard_process@cunderwrite.
public class Hdcard_processRecord {
	public static Record getRecord(Hdcard_processBean bean) {
		return BeanRecord.toRecord(bean, "hdcard_process@cunderwrite");
	}

	public static Hdcard_processBean getHdcard_processBean(Record record) {
		return (Hdcard_processBean) BeanRecord.toBean(record, Hdcard_processBean.class);
	}
}
