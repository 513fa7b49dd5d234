/*
 * Maps a LetterpoolBean to and from a Record by passing BeanRecord the layout name
 * letterpool@cunderwrite or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LetterpoolBean and a Record of letterpool@cunderwrite.
public class LetterpoolRecord {
	public static Record getRecord(LetterpoolBean bean) {
		return BeanRecord.toRecord(bean, "letterpool@cunderwrite");
	}

	public static LetterpoolBean getLetterpoolBean(Record record) {
		return (LetterpoolBean) BeanRecord.toBean(record, LetterpoolBean.class);
	}
}
