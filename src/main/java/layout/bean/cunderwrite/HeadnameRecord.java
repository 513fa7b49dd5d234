/*
 * Converts HeadnameBean to a Record and back by delegating to BeanRecord with the
 * headname@cunderwrite layout name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HeadnameBean and a Record of headname@cunderwrite.
public class HeadnameRecord {
	public static Record getRecord(HeadnameBean bean) {
		return BeanRecord.toRecord(bean, "headname@cunderwrite");
	}

	public static HeadnameBean getHeadnameBean(Record record) {
		return (HeadnameBean) BeanRecord.toBean(record, HeadnameBean.class);
	}
}
