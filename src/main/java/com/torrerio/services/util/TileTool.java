/*
 * Supports map tile caching with several groups of helpers. It builds tile paths from a
 * percent-encoded map name, a scale folder, and the column and row. It converts between scale,
 * resolution and dpi through getMeterPerMapUnit. It does tile index and bounds arithmetic against
 * a tile-matrix origin: getLeft, getRight, getTop and getBottom all reduce to getTileIndex, and
 * getBounds builds on getPoint. It moves images between bytes, files and subimages. The only
 * shared state is two static blank images that getBlankImage reuses while the requested size stays
 * the same.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.RectifyType;
import com.torrerio.services.components.commontypes.ReturnType;
import com.torrerio.services.components.commontypes.Unit;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public final class TileTool {
	/**
	 * Prefix for the IllegalStateException messages thrown below; the file path is appended where
	 * one is known.
	 */
	private static final String ioExceptionMessage = "IO_EXCEPTION ";
	/**
	 * Cached opaque and transparent blank images, one per mode. Each is replaced whenever a
	 * different width or height is requested.
	 */
	private static BufferedImage noAlphaBlankImage = null;
	private static BufferedImage alphaBlankImage = null;

	private TileTool() {
	}

	/**
	 * 对字符串采用utf-8编码
	 *
	 * @param sourceEncoding
	 * @return
	 * @throws UnsupportedEncodingException
	 */

	public static String encode(String sourceEncoding) throws UnsupportedEncodingException {
		// Encodes one character at a time, so a space becomes "%20" rather than URLEncoder's "+",
		// and a literal "+" becomes "%2B". For example, "a b/c" gives "a%20b%2Fc". Null input
		// throws NullPointerException.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < sourceEncoding.length(); i++) {
			String ori_subString = sourceEncoding.substring(i, i + 1);
			if (" ".equals(ori_subString)) {
				buffer.append("%20");
			} else {
				buffer.append(URLEncoder.encode(ori_subString, "UTF-8"));
			}
		}
		return buffer.toString();
	}

	/**
	 * If encoding fails, only spaces are replaced with "%20", and a name without spaces then
	 * returns null.
	 */
	public static String encodeMapName(String mapname) {
		String encodeName = null;
		try {
			encodeName = TileTool.encode(mapname);
			if (encodeName.contains("+")) {
				encodeName = encodeName.replace("+", "%20");
			}
		} catch (UnsupportedEncodingException e) {
			if (mapname.contains(" ")) {
				encodeName = mapname.replace(" ", "%20");
			}
		}
		return encodeName;
	}

	public static BufferedImage getBlankImage(int width, int height, boolean alphaBlank) {
		BufferedImage result;
		if (alphaBlank) {
			result = alphaBlankImage;
		} else {
			result = noAlphaBlankImage;
		}
		// A cached image is reused only when both dimensions match exactly. The returned instance
		// is shared with later calls, so drawing on it changes what those calls get.
		if (null == result || result.getWidth() != width || result.getHeight() != height) {
			if (!alphaBlank) {
				result = ImageUtil.getPureColorNoAlphaImage(width, height, Color.WHITE);
				noAlphaBlankImage = result;
			} else {
				// A new ARGB image starts with every pixel zero, which makes it fully transparent;
				// the opaque variant is filled white by ImageUtil.
				result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				alphaBlankImage = result;
			}
		}
		return result;
	}

	/**
	 * Returns the blank image as PNG bytes. If mapImagePath is not blank, the same image is also
	 * written to that path as PNG. Any IOException, including one from the file write, yields an
	 * empty array.
	 */
	public static byte[] getBlankImageByte(String mapImagePath, int width, int height, boolean alphaBlank) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			BufferedImage blankImage = TileTool.getBlankImage(width, height, alphaBlank);
			ImageIO.write(blankImage, "png", output);
			ImageOutputOption imageOutputOption = new ImageOutputOption();
			imageOutputOption.format = OutputFormat.PNG;
			if (!StringUtils.isBlank(mapImagePath)) {
				outputImageToFile(mapImagePath, blankImage, imageOutputOption);
			}
			return output.toByteArray();
		} catch (IOException e) {
			return new byte[0];
		} finally {
			IOUtils.closeQuietly(output);
		}
	}

	/**
	 * <p>
	 *
	 * @param top    -         double 地图目标区域左上角在某一坐标轴上的坐标值。
	 * @param origin -         double 参照原点位置在某一坐标轴上的坐标值。
	 * @param step   -         double 切图步长，包括缓冲区，其中切图步长为该中心点所在行列对应的瓦片的起始边界长。
	 * @param size   -         int 瓦片的宽度或高度，该值是中心点所在行列瓦片宽度或高度值的一半，所以切图的大小将在该值的两倍基础上考虑缓存偏移。
	 * @return 地图目标区域右下角点对应的瓦片在切图坐标系中的高或者宽方向上的行或列数。即地图目标区域的底边界位于缓冲区（切图切片时候的缓冲区）内的行数
	 * @详细信息 金字塔分层的方案中，不建议地图目标区域在多幅地图切片之间流动。</p>
	 */
	public static int getBottom(double top, double origin, double step, int size) {
		// The span passed on is step × size, so getTileIndex's tolerance becomes one step. With
		// origin 0, step 2 and size 256 (span 512), a bound of 1030 gives int(2.01) = 2, plus 1
		// for isNextTo, so 3. A bound of 1025 lies within 2 units of a tile edge and rounds to 2.
		return getTileIndex(top, origin, step * size, size, true);
	}

	/**
	 * 计算切片所在地图中的范围
	 *
	 * @param tileColumn    切片所在列
	 * @param tileRow       切片所在行
	 * @param resolution    分辨率
	 * @param tileWidth     切片宽
	 * @param tileHeight    切片高
	 * @param tileMatrixPos 切片矩阵原点
	 * @return
	 */
	public static Rectangle2D getBounds(long tileColumn, long tileRow, double resolution, int tileWidth, int tileHeight,
										Point2D tileMatrixPos) {
		// Rows grow downward, so the bottom is top minus the tile height. With resolution 2,
		// 256×256 tiles, column 3, row 1 and origin (-1000, 1000), the result is left 536, top
		// 488, right 1048 and bottom -24. Rectangle2D takes the values as left, bottom, right,
		// top.
		double tileMapWidth = resolution * tileWidth;
		double tileMapHeight = resolution * tileHeight;
		Point2D tilePos = getPoint(tileColumn, tileRow, tileMapWidth, tileMapHeight, tileMatrixPos);
		double xl = tilePos.x;
		double yt = tilePos.y;
		double xr = xl + tileMapWidth;
		double yb = yt - tileMapHeight;
		return new Rectangle2D(xl, yb, xr, yt);
	}

	/**
	 * 将一个byte数组转化成图片,没有转化成功，返回NULL
	 *
	 * @param data 获取图片的字节流数据
	 * @return BufferedImage
	 */
	public static BufferedImage getBufferedImageFromBytes(byte[] data) {
		// get image from the data
		BufferedImage image = null;
		ByteArrayInputStream in = null;
		try {
			in = new ByteArrayInputStream(data);
			// ImageIO.read returns null when no registered reader recognises the bytes, so callers
			// get null both for unreadable data and for an IOException.
			image = ImageIO.read(in);
		} catch (IOException e) {
			image = null;
		} finally {
			IOUtils.closeQuietly(in);
		}
		return image;
	}

	/**
	 * 将buffer image 转换为bytes
	 *
	 * @param img    需要转化的图片
	 * @param format 转化成的图片格式
	 * @return 转化成的字节流数据
	 */
	public static byte[] getBytesFromBufferedImage(BufferedImage img, String format) {
		// Any format name that ends with "DEFAULT" (case ignored) is treated as PNG. ImageIO.write
		// returns false without writing when no writer exists for the format, and the result is
		// then an empty array, just as it is on IOException.
		if (StringUtils.endsWithIgnoreCase(format, "DEFAULT")) {
			format = "PNG";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, format, out);
			return out.toByteArray();
		} catch (IOException e) {
			return new byte[0];
		} finally {
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * 利用比例尺计算dpi值
	 *
	 * @param scale      比例尺
	 * @param resolution 分辨率
	 * @param unit       单位
	 * @return double 计算后的dpi
	 */
	public static double getDpiByScaleAndResolution(double scale, double resolution, Unit unit) {
		// dpi = 0.0254 / (meters per unit × scale × resolution). For example, meters, scale 0.0001
		// and resolution 2.54 give 100. The result keeps the dividend's 4 decimals, rounded half
		// up. A zero product throws ArithmeticException.
		BigDecimal inch2metters = new BigDecimal("0.0254");
		BigDecimal dpi = inch2metters.divide(
				new BigDecimal(TileTool.getMeterPerMapUnit(unit)).multiply(new BigDecimal(scale))
						.multiply(new BigDecimal(resolution)),
				BigDecimal.ROUND_HALF_UP);
		return dpi.doubleValue();
	}

	/**
	 * 获取瓦片链接
	 */
	public static String getHashCodeTilePath(String mapName, int col, int row, double scale, int hashcode,
											 String posffix) {
		// The scale folder is "N" plus the integer part when the scale is above 1 (2.7 gives
		// "N2"); otherwise it is the rounded reciprocal (0.00002 gives "50000"). For example,
		// "World Map", col 3, row 5, scale 0.00002, hashcode 7 and "png" give
		// "World%20Map/50000/3/5/7.png".
		String scaleDir = scale > 1 ? "N" + (long) scale : String.valueOf(Math.round(1 / scale));
		String path = TileTool.encodeMapName(mapName) + "/" + scaleDir + "/" + col + "/" + row + "/" + hashcode + "."
				+ posffix;
		// The regex matches a single backslash and turns every backslash into "/".
		path = path.replaceAll("\\\\", "/");
		return path;
	}

	/**
	 * 获取地图图片的后缀
	 *
	 * @param outputFormat 地图图片的类型
	 * @return 该类型的文件的图片后缀名获取 目前的类型有PNG, JPG, BMP, GIF等
	 */
	public static String getImageFilePostfix(OutputFormat outputFormat) {
		// Null and any format other than JPG, BMP or GIF fall back to "png". Calling equals on the
		// constant keeps a null argument from throwing.
		String result = "png";
		if (OutputFormat.JPG.equals(outputFormat)) {
			result = "jpg";
		} else if (OutputFormat.BMP.equals(outputFormat)) {
			result = "bmp";
		} else if (OutputFormat.GIF.equals(outputFormat)) {
			result = "gif";
		}
		return result;
	}

	/**
	 * 计算点在切图坐标系中的left,即点对应的瓦片在切图坐标系中的列数,向右计算
	 */
	public static int getLeft(double left, double origin, double step, int size) {
		// Unlike getRight, this passes isNextTo = false, so with step 2 and size 256 a left value
		// of 1030 gives column 2, not 3.
		return getLeftIndex(left, origin, step * size, size);
	}

	/**
	 * 计算点在切图坐标系中的left,即点对应的瓦片在切图坐标系中的的列数,向右计算
	 */
	public static int getLeftIndex(double start, double origin, double step, int num) {
		return getTileIndex(start, origin, step, num, false);
	}

	/**
	 * 计算可量化的层级
	 *
	 * @param mapParam 获取的地图参数
	 * @param scale    比例尺
	 * @return 可供量化的整型化层级 如果有自定义的层级，那么可以从定义的层级中查找。否则根据规则，当比例尺大于一时候，
	 * 返回比例尺的整数部分，否则为其取反后的整型化值
	 */
	public static int getLevel(MapParameter mapParam, double scale) {
		// With visible scales enabled, the level is the index of the list entry within 1e-15 of
		// scale. If no entry matches, or the list is empty, the flag is cleared on the caller's
		// mapParam, so later calls with that object go straight to the fallback. The fallback
		// truncates scales above 1 (3.5 gives 3) and otherwise rounds the reciprocal (0.00002
		// gives 50000).
		int level;
		if (mapParam.visibleScalesEnabled) {
			double[] visibleScales = mapParam.visibleScales;
			if (null != visibleScales && visibleScales.length > 0) {
				for (int i = 0; i < visibleScales.length; i++) {
					if (Math.abs(visibleScales[i] - scale) < 1e-15) {
						level = i;
						return level;
					}
				}
			}
			mapParam.visibleScalesEnabled = false;
		}
		if (scale > 1) {
			level = (int) scale;
		} else {
			level = (int) Math.round(1 / scale);
		}
		return level;
	}

	/**
	 * 获取地图片的数据
	 *
	 * @param mapImagePath 地图图片的路径
	 * @return 转为二进制bytes[]后的地图图片
	 */
	public static byte[] getMapImageData(String mapImagePath) {
		// Reads the whole file. Both a failed read and a failed close are rethrown as
		// IllegalStateException naming the path.
		InputStream in = null;
		try {
			in = new FileInputStream(mapImagePath);
			return IOUtils.toByteArray(in);
		} catch (IOException e) {
			throw new IllegalStateException(ioExceptionMessage + mapImagePath, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					throw new IllegalStateException(ioExceptionMessage + mapImagePath, e);
				}
			}
		}
	}

	/**
	 * 获取地图片的数据,如果无法获取到，获取空白图片的字节流，
	 *
	 * @param mapImagePath 地图图片的路径
	 * @param width        图片的宽，像素表示
	 * @param height       图片的高，像素表示
	 * @param transparent  是否透明，是为true
	 * @return 转为二进制bytes[]后的地图图片或者一张空白图片
	 */
	public static byte[] getMapImageData(String mapImagePath, int width, int height, boolean transparent) {
		// When the file cannot be read, blank image bytes are returned instead. getBlankImageByte
		// also writes that blank PNG to mapImagePath, so a later call finds it on disk.
		InputStream in = null;
		try {
			in = new FileInputStream(mapImagePath);
			return IOUtils.toByteArray(in);
		} catch (IOException e1) {
			return TileTool.getBlankImageByte(mapImagePath, width, height, transparent);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					throw new IllegalStateException(ioExceptionMessage + mapImagePath, e);
				}
			}
		}
	}

	/**
	 * <p>
	 *
	 * @param unit - Unit 地图单位。
	 * @return double 返回每个地图单位对应的米数。
	 * @详细信息 将地图单位转换为米，主要用于比例尺和其它单位的转换，仅支持如下地图单位的转换：米，千米，英寸，英尺和经纬度。在比例尺转分辨率以及分辨率转比例尺的计算中均需要进行单位转换。</p>
	 */
	public static double getMeterPerMapUnit(Unit unit) {
		// Calling equals on unit throws NullPointerException for null. Units outside the five
		// handled here throw IllegalStateException carrying a message key.
		double value;
		if (unit.equals(Unit.METER)) {
			value = 1;
		} else if (unit.equals(Unit.DEGREE)) {
			value = 111319.49079327358;
		} else if (unit.equals(Unit.KILOMETER)) {
			value = 1000;
		} else if (unit.equals(Unit.INCH)) {
			value = 0.0254;
		} else if (unit.equals(Unit.FOOT)) {
			value = 0.3048;
		} else {
			throw new IllegalStateException("resolutionToScale.unit.notConvertToMeter");
		}
		return value;
	}

	/**
	 * 计算切图坐标系下，某一行列号对应的瓦片左上角在地图坐标系中的点坐标值
	 */
	public static Point2D getPoint(long col, long row, double tileMapWidth, double tileMapHeight, Point2D tileMatrixPos) {
		// Gives the tile's top-left corner: x grows with the column, and y shrinks as the row
		// grows.
		double x = tileMatrixPos.x + col * tileMapWidth;
		double y = tileMatrixPos.y - row * tileMapHeight;
		return new Point2D(x, y);
	}

	/**
	 * 计算点在切图坐标系中的left,即点对应的瓦片在切图坐标系中的的列数,向左计算
	 */
	public static int getRight(double right, double origin, double step, int size) {
		// Uses isNextTo = true, like getBottom, so an end that falls inside a tile maps to the
		// following index.
		return getTileIndex(right, origin, step * size, size, true);
	}

	/**
	 * 通过某一行或列的地图范围值计算该行或列所在切图坐标系中的行号或列号。该方法会根据参数 IsNext
	 * ，判断是当前地图值小于或大于原点时，需要往右计算瓦片的列数，或往左计算瓦片的行数。
	 *
	 * @param bound    坐标值
	 * @param origin   原点坐标值
	 * @param step     分辨率*size,不带缓冲区
	 * @param size     size 瓦片行数或列数的一半，即切图切图计算时需要考虑缓存的情况，每边往左/右或上/下多增加一行或列。
	 * @param isNextTo IsNext, 当地图值大于原点坐标值时，是否需要在原计算结果上加一。
	 * @return 返回某一行或列所在切图坐标系中的行号或列号, 表明该点所在的切片行号或列号减1
	 * Rem：有时候会碰到返回值为负数的情况，这是因为某些坐标系比如高斯投影会出现坐标为负数的情况
	 */
	public static int getTileIndex(double bound, double origin, double step, int size, boolean isNextTo) {
		// Gives floor((bound − origin) / step) when the bound lies inside a tile, plus 1 when
		// isNextTo is set. When the bound is within step/size of a tile edge, it rounds to that
		// edge instead. Truncation toward zero is turned into floor by decrementing for bounds
		// below the origin: with origin 0 and step 512, a bound of -100 gives int(-0.195) = 0,
		// then -1, then 0 with isNextTo. Results can be negative.
		int index;
		double mo = Math.abs((bound - origin) % step);
		double error = step / size;
		// 如果点位置跟原点位置很靠近就认为他们位置相同
		if (mo < error || (step - mo) < error) {
			index = (int) Math.round((bound - origin) / step);
		} else {
			index = (int) ((bound - origin) / step);
			if (bound < origin) {
				index--;
			}
			if(isNextTo){
				index ++;
			}
		}
		return index;
	}

	/**
	 * 获取某一切片的路径
	 *
	 * @param mapName  地图名称
	 * @param col      切片列
	 * @param row      切片行
	 * @param scale    比例尺
	 * @param posffix  切片后缀名
	 * @return 生成的切片数据
	 */
	public static String getTilePath(String mapName, int col, int row, double scale, String posffix) {
		// Same layout as getHashCodeTilePath but without the hashcode segment; for example, scale
		// 2.0 with col 3 and row 5 gives "World%20Map/N2/3/5.png".
		String scaleDir = scale > 1 ? "N" + (long) scale : String.valueOf(Math.round(1 / scale));
		String path = TileTool.encodeMapName(mapName) + "/" + scaleDir + "/" + col + "/" + row + "." + posffix;
		path = path.replaceAll("\\\\", "/");
		return path;
	}

	/**
	 * 与getLeft相反，它通过把地图或图像的上侧左右范围值转换为切图坐标系下的列号作为该方法的返回值。
	 * 比如，地图的上侧范围值为54.1,该地图上侧对应的切图坐标系下的列号为12,则该方法的返回值为12
	 *
	 * @param top    瓦片顶部值
	 * @param origin 原点坐标
	 * @param step   形势就是resolution*tileSize
	 * @param size   高（瓦片）
	 * @return 计算该瓦片在切片数据中的 top
	 */
	public static int getTop(double top, double origin, double step, int size) {
		return TileTool.getTopIndex(top, origin, step * size, size);
	}

	/**
	 * 计算点在切图坐标系中的top,即点对应的瓦片在切图坐标系中的的行数,向下计算
	 */
	public static int getTopIndex(double top, double origin, double step, int size) {
		// Passes isNextTo = false, so a top edge inside a tile maps to that tile's own row.
		return getTileIndex(top, origin, step, size, false);
	}

	/**
	 * 地图出图状态与默认状态一致
	 * <p>
	 * 如果地图没有改变过出图参数，那么getmaps的参数中相关信息应该是和缺省情况下一致的。
	 *
	 * @param mapParam     出图参数
	 * @param tempMapParam 临时出图参数
	 * @return 如果用门户出图，那么所有的出图参数都是默认的情况下才进行缓存出图。目前缓存只处理范围的情况，其他非默认情况下不进行缓存出图。
	 */
	public static boolean isDefaultMapStatus(MapParameter mapParam, MapParameter tempMapParam) {
		// Returns true only when viewBounds is valid and the two parameters are equal once the
		// view-related fields of mapParam are overwritten with tempMapParam's values. Overwriting
		// them removes those fields from the comparison. The originals are saved first and
		// restored in finally, so mapParam is unchanged even if equals throws.
		boolean isDefault = false;
		Rectangle2D viewBounds = mapParam.viewBounds;
		if(viewBounds != null && viewBounds.isValid()) {
			boolean cacheEnabled = mapParam.cacheEnabled;
			Rectangle2D _viewBounds = mapParam.viewBounds;
			ReturnType returnType = mapParam.returnType;
			Rectangle viewer = mapParam.viewer;
			double scale = mapParam.scale;
			Point2D center = mapParam.center;
			boolean dynamicProjection = mapParam.dynamicProjection;
			String tileversion = mapParam.tileversion;
			RectifyType rectifyType = mapParam.rectifyType;
			boolean isReturnImage = mapParam.returnImage;

			mapParam.returnType = tempMapParam.returnType;
			mapParam.cacheEnabled = tempMapParam.cacheEnabled;
			mapParam.viewBounds = tempMapParam.viewBounds;
			mapParam.viewer = tempMapParam.viewer;
			mapParam.scale = tempMapParam.scale;
			mapParam.center = tempMapParam.center;
			mapParam.tileversion = tempMapParam.tileversion;
			mapParam.rectifyType = tempMapParam.rectifyType;
			mapParam.returnImage = tempMapParam.returnImage;

			// 坐标系一致时，动态投影设置不参与比较
			if(mapParam.prjCoordSys.epsgCode == tempMapParam.prjCoordSys.epsgCode || mapParam.prjCoordSys.equals(tempMapParam.prjCoordSys)){
				mapParam.dynamicProjection = tempMapParam.dynamicProjection;
			}

			try {
				isDefault = tempMapParam.equals(mapParam);
			} finally {
				mapParam.cacheEnabled = cacheEnabled;
				mapParam.viewBounds = _viewBounds;
				mapParam.viewer = viewer;
				mapParam.scale = scale;
				mapParam.returnType = returnType;
				mapParam.center = center;
				mapParam.dynamicProjection = dynamicProjection;
				mapParam.tileversion = tileversion;
				mapParam.rectifyType = rectifyType;
				mapParam.returnImage = isReturnImage;
			}
		}
		return isDefault;
	}

	/**
	 * Description:冒泡法从大到小排列数组
	 *
	 * @param numbers 需要排列的数据
	 */

	public static void lower(double numbers[]) {
		// Sorts in place into descending order by swapping every out-of-order pair, so {1, 3, 2}
		// becomes {3, 2, 1}. An empty array is left as it is.
		for (int i = 0; i < numbers.length; i++) {
			for (int j = i + 1; j < numbers.length; j++) {
				if (numbers[i] < numbers[j]) {
					double swap = numbers[j];
					numbers[j] = numbers[i];
					numbers[i] = swap;
				}

			}

		}

	}

	/**
	 * 输出BufferImage到本地图片
	 *
	 * @param despath 保存的路径
	 * @param image   图片
	 * @param options 输出地图映像的参数信息
	 * @throws IOException 文件输入输出异常
	 */
	public static void outputImageToFile(String despath, BufferedImage image, ImageOutputOption options) throws IOException {
		FileOutputStream out = null;
		try {
			if (null != image) {
				File despathfile = new File(despath);
				File parentPath = despathfile.getParentFile();

				// Missing parent folders are created and an existing file is deleted first. If
				// either step fails, or createNewFile reports that the file already exists, the
				// method returns without writing anything.
				if ((!parentPath.exists() && !parentPath.mkdirs())
						|| (despathfile.exists() && !despathfile.delete())) {
					return;
				}
				if (despathfile.createNewFile()) {
					// The ImageIO format name comes from the same postfix mapping used for tile
					// paths, so the encoding follows options.format.
					String format = TileTool.getImageFilePostfix(options.format);
					out = new FileOutputStream(despath);
					ImageIO.write(image, format, out);
				}
			}
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					throw new IllegalStateException(ioExceptionMessage, e);
				}
			}

		}
	}

	public static void rectifyMapParameter(MapParameter mapParam, MapParameter oldParam) {
		// The working copy comes from oldParam's copy constructor, and only the copy's bounds,
		// view bounds and coordinate fields are replaced. When the projections differ,
		// mapParam.bounds takes the converted bounds before rectify runs.
		MapParameter tempParam = new MapParameter(oldParam);
		//动态投影情况下，出图参数需要转换到原地图参数坐标系下矫正分辨率，否则比例尺与分辨率不对应
		if(mapParam.dynamicProjection && !mapParam.prjCoordSys.equals(tempParam.prjCoordSys)) {
			tempParam.bounds = CoordinateConversionTool.convert(tempParam.bounds,tempParam.prjCoordSys,mapParam.prjCoordSys);
			tempParam.viewBounds = CoordinateConversionTool.convert(tempParam.viewBounds,tempParam.prjCoordSys,mapParam.prjCoordSys);
			tempParam.prjCoordSys = new PrjCoordSys(mapParam.prjCoordSys);
			tempParam.coordUnit = tempParam.prjCoordSys.coordUnit;

			// dpi is derived from the old scale and the old resolution (view width per pixel), in
			// the old unit. The resolution for the requested scale is then derived in the new unit.
			double dpi = TileTool.getDpiByScaleAndResolution(oldParam.scale, oldParam.viewBounds.width() / oldParam.viewer.getWidth(), oldParam.prjCoordSys.coordUnit);
			double resolution = TileTool.scaleToResolution(tempParam.scale, dpi, tempParam.coordUnit);
			double width = resolution * tempParam.viewer.getWidth();
			double height = resolution * tempParam.viewer.getHeight();

			Point2D center = tempParam.viewBounds.center();
			// The recomputed view box keeps the converted center and spans the viewer's pixel size
			// times the new resolution. For example, resolution 10 with a 256×256 viewer gives a
			// 2560-unit square.
			tempParam.viewBounds = new Rectangle2D(center.x - width / 2, center.y - height / 2, center.x + width / 2, center.y + height / 2);
			mapParam.bounds = tempParam.bounds;
		}

		mapParam.rectify(tempParam, mapParam.rectifyType);
	}

	/**
	 * 将分辨率换算为比例尺
	 *
	 * @param resolution       - double 需要换算的分辨率。
	 * @param dpi              - double 地图对应的每英寸像素数。
	 * @param resolutionOfUnit - Unit 地图单位。
	 * @return double 与分辨率对应的比例尺。
	 * @详细信息 计算公式为：比例尺 = 1 / (地图单位对应的米数 × 分辨率 × 每英寸像素数 × 每米英寸数)
	 */
	public static double resolutionToScale(double resolution, double dpi, Unit resolutionOfUnit) {
		// Multiplying by 39.37007874015748 turns pixels per inch into pixels per meter. For
		// example, meters, resolution 0.254 and dpi 100 give 0.254 × 100 × 39.37 = 1000, so the
		// scale is 0.001. The formula matches getDpiByScaleAndResolution, and a zero product gives
		// Infinity, not an exception.
		return 1 / (TileTool.getMeterPerMapUnit(resolutionOfUnit) * (resolution * dpi * 39.37007874015748));
	}

	/**
	 * 将比例尺换算为分辨率
	 *
	 * @param scale      - double 需要换算的比例尺。
	 * @param dpi        - double 地图对应的每英寸像素数。
	 * @param unitOfDpi  - Unit 地图单位。
	 * @return double 与比例尺对应的分辨率。
	 * @详细信息 计算公式为：分辨率 = 1 / (地图单位对应的米数 × 比例尺 × 每英寸像素数 × 每米英寸数)
	 */
	public static double scaleToResolution(double scale, double dpi, Unit unitOfDpi) {
		// Has the same form as resolutionToScale, which makes the two mutually inverse: scale
		// 0.001, dpi 100 and meters give 1 / 3.937 = 0.254.
		return 1 / (TileTool.getMeterPerMapUnit(unitOfDpi) * (scale * dpi * 39.37007874015748));
	}

	/**
	 * 切图
	 *
	 * @param mapParam            地图参数MapParameter
	 * @param resolution          分辨率
	 * @param tileWidth           瓦片宽
	 * @param tileHeight          瓦片高
	 * @param image               需要切片的图片
	 * @param useViewBoundsSubset 是否切成当前范围的图片
	 * @param transparent         是否透明
	 * @param tilePosOnMap        当前片对应在地图中的位置
	 * @param tilePixWidth        每片的像素宽
	 * @param tilePixHeight       每片的像素高
	 * @return 切片所得到的图片
	 */
	public static BufferedImage spiltImage(MapParameter mapParam, double resolution, int tileWidth, int tileHeight, BufferedImage image,
										   boolean useViewBoundsSubset, boolean transparent, Point2D tilePosOnMap, int tilePixWidth, int tilePixHeight) {
		boolean fullimage = true;
		int offsetx = 0;
		int offsety = 0;
		int width = mapParam.viewer.getWidth();
		int height = mapParam.viewer.getHeight();
		double tileMapWidth = resolution * tilePixWidth;
		double tileMapHeight = resolution * tilePixHeight;
		// Offsets are pixel positions of the tile inside the rendered image. The distance between
		// the view edge and the tile edge is reduced modulo the tile's map size. Within one pixel
		// (resolution) of an edge, the offset is 0. Otherwise the remainder, or the tile size
		// minus it, is divided by resolution. With resolution 2, 256-pixel tiles, view left 300
		// and tile x 100, the remainder 200 gives offset 100.
		double left = Math.abs(mapParam.viewBounds.getLeft() - tilePosOnMap.x);
		double top = Math.abs(tilePosOnMap.y - mapParam.viewBounds.getTop());
		double mo = left % tileMapWidth;
		double error = tileMapWidth / tilePixWidth;
		if (mo < error || (tileMapWidth - mo) < error) {
			offsetx = 0;
		} else {
			offsetx = (int) (((mapParam.viewBounds.getLeft() < tilePosOnMap.x) ? (tileMapWidth - mo) : mo) / resolution);
		}
		mo = top % tileMapHeight;
		error = tileMapHeight / tilePixHeight;
		if (mo < error || tileMapHeight - mo < error) {
			offsety = 0;
		} else {
			offsety = (int) (((mapParam.viewBounds.getTop() > tilePosOnMap.y) ? (tileMapHeight - mo) : mo) / resolution);
		}
		// The tile size is clamped to the image, and fullimage records that the cut is smaller
		// than a whole tile.
		if (tileWidth > image.getWidth()) {
			tileWidth = image.getWidth();
			fullimage = false;
		}
		if (tileHeight > image.getHeight()) {
			tileHeight = image.getHeight();
			fullimage = false;
		}
		// The offset is pulled back so the subimage stays inside the image; getSubimage shares its
		// raster with the source.
		if (offsetx + tileWidth > image.getWidth()) {
			offsetx = image.getWidth() - tileWidth;
		}
		if (offsety + tileHeight > image.getHeight()) {
			offsety = image.getHeight() - tileHeight;
		}
		image = image.getSubimage(offsetx, offsety, tileWidth, tileHeight);
		// Unless a full-size cut was requested under useViewBoundsSubset, the cut is stretched
		// onto a new canvas of the viewer's size. That canvas is transparent ARGB, or RGB filled
		// with white when transparent is false.
		if (!useViewBoundsSubset || !fullimage) {
			BufferedImage src = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			if (!transparent) {
				src = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
				Graphics ge = src.createGraphics();
				ge.setColor(Color.WHITE);
				ge.fillRect(0, 0, width, height);
				ge.dispose();
			}
			src.getGraphics().drawImage(image, 0, 0, width, height, null);
			image = src;
		}
		return image;
	}
}
