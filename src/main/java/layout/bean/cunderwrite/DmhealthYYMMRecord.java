/*
 * Static pair of adapters: getRecord hands the bean to BeanRecord.toRecord under its layout name,
 * and getDmhealthYYMMBean maps a Record back through BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmhealthYYMMBean and a Record of dmhealthYYMM@cunderwrite.
public class DmhealthYYMMRecord {
	public static Record getRecord(DmhealthYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmhealthYYMM@cunderwrite");
	}

	public static DmhealthYYMMBean getDmhealthYYMMBean(Record record) {
		return (DmhealthYYMMBean) BeanRecord.toBean(record, DmhealthYYMMBean.class);
	}
}
