/*
 * The layout name is passed exactly as written, including the literal letters YYYYMM. Nothing in
 * this class substitutes a year or month into it.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CsiforinvesYYYYMMBean and a Record of csiforinvesYYYYMM@cunderwrite.
public class CsiforinvesYYYYMMRecord {
	public static Record getRecord(CsiforinvesYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "csiforinvesYYYYMM@cunderwrite");
	}

	public static CsiforinvesYYYYMMBean getCsiforinvesYYYYMMBean(Record record) {
		return (CsiforinvesYYYYMMBean) BeanRecord.toBean(record, CsiforinvesYYYYMMBean.class);
	}
}
