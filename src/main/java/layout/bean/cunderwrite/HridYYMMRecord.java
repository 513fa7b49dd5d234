/*
 * Hands BeanRecord the hridYYMM@cunderwrite layout name and the HridYYMMBean class, so one row can
 * move between bean and Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HridYYMMBean and a Record of hridYYMM@cunderwrite.
public class HridYYMMRecord {
	public static Record getRecord(HridYYMMBean bean) {
		return BeanRecord.toRecord(bean, "hridYYMM@cunderwrite");
	}

	public static HridYYMMBean getHridYYMMBean(Record record) {
		return (HridYYMMBean) BeanRecord.toBean(record, HridYYMMBean.class);
	}
}
