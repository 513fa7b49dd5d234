/*
 * Holds no state; getRecord passes the bean and the layout name printlife@cunderwrite to
 * BeanRecord, and getPrintlifeBean casts toBean's result to PrintlifeBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintlifeBean and a Record of printlife@cunderwrite.
public class PrintlifeRecord {
	public static Record getRecord(PrintlifeBean bean) {
		return BeanRecord.toRecord(bean, "printlife@cunderwrite");
	}

	public static PrintlifeBean getPrintlifeBean(Record record) {
		return (PrintlifeBean) BeanRecord.toBean(record, PrintlifeBean.class);
	}
}
