/*
 * Turns a CompensateidBean into a Record of layout "compensateid@mstperson" through BeanRecord.
 * For the reverse direction it casts BeanRecord's bean result back.
 */
package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CompensateidBean and a Record of compensateid@mstperson.
public class CompensateidRecord {
	public static Record getRecord(CompensateidBean bean) {
		return BeanRecord.toRecord(bean, "compensateid@mstperson");
	}

	public static CompensateidBean getCompensateidBean(Record record) {
		return (CompensateidBean) BeanRecord.toBean(record, CompensateidBean.class);
	}
}
