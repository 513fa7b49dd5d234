/*
 * Static helpers that pass a LapseYYYYMMBean or a Record to BeanRecord. They name the layout
 * "lapseYYYYMM@cbranch" when building a Record and cast the returned object to LapseYYYYMMBean
 * when reading one.
 */
package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LapseYYYYMMBean and a Record of lapseYYYYMM@cbranch.
public class LapseYYYYMMRecord {
	public static Record getRecord(LapseYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "lapseYYYYMM@cbranch");
	}

	public static LapseYYYYMMBean getLapseYYYYMMBean(Record record) {
		return (LapseYYYYMMBean) BeanRecord.toBean(record, LapseYYYYMMBean.class);
	}
}
