package com.torrerio.services.util;

import java.math.BigDecimal;

/**
 * 精确浮点数运算，可处理二进制表示不精确的运算。<br>
 * 浮点数运算由两个参数进行
 * 
 */
public final class LargeDouble {

	// 默认除法运算精度
	private static final int defaultScale = 16;

	private LargeDouble() {
		// 构造方法私有化，防止被外部初始化
	}

	/**
	 * 两个参数相加
	 * 
	 * @param v1
	 *            - 被加数
	 * @param v2
	 *            - 加数
	 * @return 两个参数的和
	 */
	public static double add(double v1, double v2) {
		// Double.toString gives the shortest decimal that round-trips, so 0.1 enters as exactly
		// 0.1 and add(0.1, 0.2) returns 0.3. NaN or infinite inputs make the BigDecimal
		// constructor throw NumberFormatException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 两个参数的除法
	 * 
	 * @param v1
	 *            - 被除数
	 * @param v2
	 *            - 除数
	 * @return 根据默认精度参数的相除结果
	 * @see #divide(double,double,int)
	 */
	public static double divide(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// A zero divisor makes BigDecimal.divide throw ArithmeticException. Otherwise the quotient
		// is rounded half up to 16 decimal places before converting back.
		return b1.divide(b2, defaultScale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 两个参数相除。 如果不能除尽，以scale的指定规则进行舍入。
	 * 
	 * @param v1
	 *            - 被除数
	 * @param v2
	 *            - 除数
	 * @param scale
	 *            - 设定精度 表示小数点后几位 (需 >=0)
	 * @return 指定精度的相除结果
	 */
	public static double divide(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(" Argument scale must be a positive Integer or zero.");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 两个参数的乘法
	 * 
	 * @param v1
	 *            - 被乘数
	 * @param v2
	 *            - 乘数
	 * @return 两个参数的乘法计算结果
	 */

	public static double multi(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供四舍五入的函数。
	 * 
	 * @param v
	 *            - 需要四舍五入的数字
	 * @param scale
	 *            - 小数点后保留几位 (需 >=0)
	 * @return 保留scale位后的double结果
	 */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(" Argument scale must be a positive Integer or zero.");
		}
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = BigDecimal.ONE;
		// Dividing by one only applies the scale and rounding. round(2.345, 2) returns 2.35
		// because the value is rounded as the decimal 2.345.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 两个参数相减
	 * 
	 * @param v1
	 *            - 被减数
	 * @param v2
	 *            - 减数
	 * @return 两个参数的差
	 */
	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}
}
