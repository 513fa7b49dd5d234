/*
 * Gives BeanRecord the impairment@cunderwrite layout name and the ImpairmentBean class, so a row
 * can be written from the bean or read back into one.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ImpairmentBean and a Record of impairment@cunderwrite.
public class ImpairmentRecord {
	public static Record getRecord(ImpairmentBean bean) {
		return BeanRecord.toRecord(bean, "impairment@cunderwrite");
	}

	public static ImpairmentBean getImpairmentBean(Record record) {
		return (ImpairmentBean) BeanRecord.toBean(record, ImpairmentBean.class);
	}
}
