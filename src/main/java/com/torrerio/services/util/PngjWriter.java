package com.torrerio.services.util;

import ar.com.hjg.pngj.FilterType;

import it.geosolutions.imageio.plugins.png.PNGWriter;

import java.awt.image.RenderedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class PngjWriter
{

	public static void write(RenderedImage image, OutputStream output) 
	{
		try
		{
			try
			{
				PNGWriter writer = 	new PNGWriter();
				RenderedImage out = writer.writePNG(image,output, 0.9f, FilterType.FILTER_NONE);
				// The checked Exception thrown here is not a RuntimeException. A null result
				// therefore skips the ImageIO fallback and reaches the outer catch.
				if(out == null) 
				{
					throw new Exception("Encode png image failed!");
				}
			}
			catch(RuntimeException e)
			{
				// Only a RuntimeException from PNGWriter falls back to ImageIO.
				ImageIO.write(image, "png", output);
			}
		}
		catch(Throwable t)
		{
			// Any throwable is rethrown unchanged, including checked ones, without being declared.
			throw sneakyThrow(t); 
		}
	}

	// Rethrows the throwable unchanged without declaring checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
