/*
 * Parses a template such as "item_{keyword}_{mark}" into literal parts and named placeholders,
 * then fills the placeholders by name. simplePlaceHolderFormat splits the string. The constructor
 * records placeholder positions and names and leaves null slots in parts. format binds a Parameter
 * array into a copy of parts, concatenates the values, and then runs one bracket expansion over
 * the result.
 */
package com.torrerio.services.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 参数化格式字符串。
 * 
 */
public class ParameterizedFormat {

	/**
	 * 参数化格式字符串中的参数部分接口
	 * 
	 */
	public interface Parameter {
		/**
		 * @return 参数名称
		 */
		String getName();

		/**
		 * @return 参数值字符串
		 */
		String getValue();
	}

	/**
	 * 参数的抽象实现类。
	 * 
	 *
	 */
	public abstract static class AbstractParameter implements Parameter {
		private String name;

		public AbstractParameter(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}
	}

	/**
	 * 参数化格式字符串中的部分接口
	 * 
	 */
	public interface Part {
		String getValue();
	}

	/**
	 * 按照原始表示参数的字符串格式化的参数类型
	 * 
	 */
	static class ParameterPart implements Part {
		private Parameter parameter;

		ParameterPart(Parameter parameter) {
			this.parameter = parameter;
		}

		@Override
		public String getValue() {
			return this.parameter.getValue();
		}
	}

	/**
	 * 参数化格式字符串中的普通部分实现类
	 * 
	 */
	public static class LiteralPart implements Part {
		private String value;

		LiteralPart(String value) {
			this.value = value;
		}

		@Override
		public String getValue() {
			return value;
		}
	}

	/**
	 * Marks a placeholder during parsing; its value is the parameter name, and the constructor
	 * removes it from parts.
	 */
	public static class ParameterPartPlaceHolder extends LiteralPart {
		ParameterPartPlaceHolder(String value) {
			super(value);
		}
	}

	static class ParameterizedPartIndex {
		int position;
		String name;

		ParameterizedPartIndex(int position, String name) {
			this.position = position;
			this.name = name;
		}
	}

	/**
	 * 参数的简单实现，名称和值均为字符串。 例如：item_{keyword}_{mark}
	 * 
	 */
	public static class SimpleParameter implements Parameter {
		private String name;
		private String value;

		public SimpleParameter(String name, String value) {
			this.name = name;
			this.value = value;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getValue() {
			return value;
		}
	}

	private Part[] parts;
	private int partCount;
	private ParameterizedPartIndex[] placeholders;

	private Set<String> parameterNames;

	public ParameterizedFormat(Part[] parts) {
		this.parts = Arrays.copyOf(parts, parts.length);
		this.partCount = this.parts.length;
		List<ParameterizedPartIndex> ph = new LinkedList<ParameterizedPartIndex>();
		for (int i = 0; i < this.partCount; i++) {
			if (this.parts[i] instanceof ParameterPartPlaceHolder) {
				ph.add(new ParameterizedPartIndex(i, this.parts[i].getValue()));
				// The slot stays null until bindParameters fills a copy, so the shared parts array
				// is never changed by formatting.
				this.parts[i] = null;
			}
		}
		this.placeholders = ph
				.toArray(new ParameterizedPartIndex[ph.size()]);
	}

	/**
	 * Only the first bracket pair is expanded, and only when it holds exactly one colon. For
	 * "a[x:1,2]b" the body splits into "x" and "1,2", giving "ax:1,x:2b". Every identical
	 * occurrence of that bracket text is replaced.
	 */
	private String expandBrackets(String partValue) {
		int start = partValue.indexOf('[');
		int end = partValue.indexOf(']');
		if (start == -1 || end == -1 || end < start) {
			return partValue;
		}
		String body = partValue.substring(start + 1, end);
		String[] tokens = body.split(":");
		if (tokens.length != 2) {
			return partValue;
		}
		String paramName = tokens[0];
		String[] paramValues = tokens[1].split(",");
		StringBuffer expanded = new StringBuffer();
		for (int i = 0; i < paramValues.length; i++) {
			expanded.append(",").append(paramName).append(":")
					.append(paramValues[i]);
		}
		return partValue.replace(partValue.substring(start, end + 1), expanded
				.substring(1));
	}

	private Part[] bindParameters(Parameter[] parameters) {
		Map<String, Parameter> paramMap = new HashMap<String, Parameter>(
				parameters.length);
		for (Parameter parameter : parameters) {
			// For duplicate names the last parameter wins; extra parameters are ignored.
			paramMap.put(parameter.getName(), parameter);
		}
		Part[] boundParts = Arrays.copyOf(this.parts, this.parts.length);
		for (ParameterizedPartIndex placeholder : this.placeholders) {
			Parameter parameter = paramMap.get(placeholder.name);
			// Every placeholder must be supplied, or an IllegalArgumentException names the missing
			// one.
			if (parameter == null) {
				throw new IllegalArgumentException(placeholder.name
						+ " expected!");
			}
			boundParts[placeholder.position] = new ParameterPart(parameter);
		}
		return boundParts;
	}

	public static ParameterizedFormat simplePlaceHolderFormat(
			String parameterizedString) {
		return simplePlaceHolderFormat(parameterizedString, '{', '}');
	}

	/**
	 * 解析一般的参数字符串。<br>
	 * 支持使用左右大括号表示参数。例如：将“{x},{y}”表示参数x和参数y
	 * 
	 * @param parameterizedString
	 *            参数字符串
	 * @param paramPrefix
	 *            参数起始标志 如字符'{' paramPostfix 参数结束标志 如'}'
	 * @return 该字符串的参数表示
	 */
	public static ParameterizedFormat simplePlaceHolderFormat(
			String parameterizedString, char paramPrefix, char paramPostfix) {
		// Each loop consumes text up to the next closing mark. "item_{keyword}_{mark}" yields
		// "item_", keyword, "_", mark. Empty braces are dropped, an opening mark without a closing
		// one leaves the rest literal, and an empty string gives no parts.
		List<Part> parts = new LinkedList<Part>();
		while (parameterizedString.length() != 0) {
			int start = StringUtils.indexOf(parameterizedString, paramPrefix);
			if (start == -1) {
				parts.add(new LiteralPart(parameterizedString));
				break;
			}
			int end = StringUtils.indexOf(parameterizedString, paramPostfix,
					start);
			if (end == -1) {
				parts.add(new LiteralPart(parameterizedString));
				break;
			}
			if (start != 0) {
				parts.add(new LiteralPart(StringUtils.substring(parameterizedString, 0, start)));
			}
			String paramName = StringUtils.substring(parameterizedString, start + 1, end);
			if (StringUtils.isNoneEmpty(paramName)) {
				parts.add(new ParameterPartPlaceHolder(paramName));
			}
			parameterizedString = parameterizedString.substring(end + 1);
		}
		return new ParameterizedFormat(parts.toArray(new Part[parts.size()]));
	}

	public String format(Parameter[] parameters) {
		Part[] formatedParts = bindParameters(parameters);
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < this.partCount; i++) {
			// A parameter whose value is null appends "null".
			buffer.append(formatedParts[i].getValue());
		}
		return expandBrackets(buffer.toString());
	}

	public Set<String> getParameterNames() {
		// Names are collected once from the placeholders and cached as an unmodifiable set, with
		// duplicates merged.
		if (this.parameterNames == null) {
			Set<String> pn = new HashSet<String>();
			for (ParameterizedPartIndex placeholder : this.placeholders) {
				pn.add(placeholder.name);
			}
			this.parameterNames = Collections.unmodifiableSet(pn);
		}
		return this.parameterNames;
	}
}
