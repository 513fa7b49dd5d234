/*
 * Maps a LettertitleBean to and from a Record by handing BeanRecord the layout name
 * lettertitle@cunderwrite or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LettertitleBean and a Record of lettertitle@cunderwrite.
public class LettertitleRecord {
	public static Record getRecord(LettertitleBean bean) {
		return BeanRecord.toRecord(bean, "lettertitle@cunderwrite");
	}

	public static LettertitleBean getLettertitleBean(Record record) {
		return (LettertitleBean) BeanRecord.toBean(record, LettertitleBean.class);
	}
}
