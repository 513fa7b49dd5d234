/*
 * Maps a DmtsrphoneBean to a Record of the dmtsrphone@cunderwrite layout, and a Record back to the
 * bean, both through BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsrphoneBean and a Record of dmtsrphone@cunderwrite.
public class DmtsrphoneRecord {
	public static Record getRecord(DmtsrphoneBean bean) {
		return BeanRecord.toRecord(bean, "dmtsrphone@cunderwrite");
	}

	public static DmtsrphoneBean getDmtsrphoneBean(Record record) {
		return (DmtsrphoneBean) BeanRecord.toBean(record, DmtsrphoneBean.class);
	}
}
