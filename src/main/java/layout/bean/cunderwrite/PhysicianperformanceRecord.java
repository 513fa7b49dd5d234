/*
 * Stateless helpers: getRecord passes the bean and the layout name literal to BeanRecord. The
 * reverse method casts the result back, so a result of another type fails with ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PhysicianperformanceBean and a Record of physicianperformance@cunderwrite.
public class PhysicianperformanceRecord {
	public static Record getRecord(PhysicianperformanceBean bean) {
		return BeanRecord.toRecord(bean, "physicianperformance@cunderwrite");
	}

	public static PhysicianperformanceBean getPhysicianperformanceBean(Record record) {
		return (PhysicianperformanceBean) BeanRecord.toBean(record, PhysicianperformanceBean.class);
	}
}
