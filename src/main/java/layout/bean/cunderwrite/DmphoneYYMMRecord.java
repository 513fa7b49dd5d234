/*
 * Static bridge for phone rows. getRecord names the layout "dmphoneYYMM@cunderwrite" for
 * BeanRecord.toRecord, and getDmphoneYYMMBean casts what BeanRecord.toBean returns for a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmphoneYYMMBean and a Record of dmphoneYYMM@cunderwrite.
public class DmphoneYYMMRecord {
	public static Record getRecord(DmphoneYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmphoneYYMM@cunderwrite");
	}

	public static DmphoneYYMMBean getDmphoneYYMMBean(Record record) {
		return (DmphoneYYMMBean) BeanRecord.toBean(record, DmphoneYYMMBean.class);
	}
}
