/*
 * Empty class with no fields or behaviour of its own.
 */
package com.caltezo.entity

class TestEntity
