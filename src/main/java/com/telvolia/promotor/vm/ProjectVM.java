/*
 * Empty view model with no state or behavior of its own.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.ViewModel;

public class ProjectVM extends ViewModel
{
}
